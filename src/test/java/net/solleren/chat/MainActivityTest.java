/*
 * Launches the activity under Robolectric, checks that its web view loaded the local origin, then
 * fetches the root page from the bridge's local server and checks its content.
 */
package net.solleren.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import java.lang.reflect.Proxy;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsBundledPageWithBridge() throws Exception {
        var bridge = Robolectric.buildActivity(MainActivity.class).setup().get().getBridge();
        // The shadow records the last URL the web view was asked to load.
        assertEquals("https://localhost", shadowOf(bridge.getWebView()).getLastLoadedUrl());
        // The proxy answers getUrl with the root URL and every other call with an empty map.
        var request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse("https://localhost/") : Map.of());
        // Reads the whole intercepted response body into a string.
        var page = new String(bridge.getLocalServer().shouldInterceptRequest(request).getData().readAllBytes());
        assertTrue(page.contains("<title>Chat") && page.contains("nativeBridge"));
    }
}

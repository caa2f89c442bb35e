mvn -q dependency:copy-dependencies
cd target
tar xzf $(npm pack -q @capacitor/android@6.2.1)
c=package/capacitor/src/main
for f in dependency/*.aar; do
unzip -qo $f -d $f.d
unzip -qo $f.d/classes.jar -d classes
done
sed -i 's/<id /<item type="id" /' dependency/*/res/values/values.xml
aapt p -fm -M ../src/main/AndroidManifest.xml -I dependency/android-all* $(printf -- '-S %s ' ../src/main/res $c/res dependency/*/res) --auto-add-overlay -A ../src/main/assets -A $c/assets -F res.apk -J $c/java --custom-package com.getcapacitor.android --extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' dependency/*/AndroidManifest.xml | paste -sd:)
javac -d classes -cp "dependency/*:classes" $(find $c/java -name *.java)

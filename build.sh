set -e
mkdir -p target/gen target/test-classes
aapt p -fm -M src/main/AndroidManifest.xml -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -J target/gen -F target/r.apk
gcc -shared -fPIC -I$1/include -I$1/include/linux -Istubs src/main/jni/shipclean-jni.c -o target/libshipclean-jni.so
cd target/test-classes
unzip -p $2/androidx/test/monitor/1.8.0/*.aar classes.jar | jar x

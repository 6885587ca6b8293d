# Copies the sources in the build (src/main/java less build/out-of-build.txt, plus stubs/) to target/app-src,
# unpacks the AARs into target/classes and links the app's and the AARs' resources with Debian's aapt.
set -e
rm -rf target/app-src; mkdir -p target/app-src; cp -r src/main/java/. stubs/. target/app-src/
while read -r f; do [ -n "$f" ] && rm -f "target/app-src/$f"; done < build/out-of-build.txt
t=target; rm -rf $t/generated-sources/r; mkdir -p $t/classes $t/generated-sources/r $t/test-config/com/android/tools; res=; pk=
for a in $t/aar/*.aar; do d=${a%.aar}; rm -rf $d; mkdir -p $d; unzip -q -o $a -d $d
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $t/classes
  [ -d $d/res ] && res="$res -S $d/res" && pk="$pk:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${pk#:} \
  -J $t/generated-sources/r -F $t/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.jalralio\n' \
  $PWD/src/main/AndroidManifest.xml $PWD/$t/resources.ap_ > $t/test-config/com/android/tools/test_config.properties

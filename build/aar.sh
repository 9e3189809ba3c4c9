#!/usr/bin/env bash
# Puts the classes of every AAR dependency into target/classes (Maven puts no AAR on a class path)
# and makes R.java and the resource table with Debian's aapt, for the app and each AAR package.
set -euo pipefail
t=${1:-target}
mkdir -p $t/classes $t/generated-sources/r
t=$(cd $t && pwd)
res=() pkgs=()
for f in $t/aar/*.aar; do
  d=${f%.aar}
  rm -rf "$d" && unzip -qo "$f" 'classes.jar' 'AndroidManifest.xml' 'res/*' -d "$d" 2>/dev/null || true
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" ${extra:+--extra-packages "$extra"} \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_
rm -f $t/generated-sources/r/yd/view/sz/Manifest.java  # the app keeps its own Manifest.java
# Robolectric (binary resources) reads the manifest and the resource table from here.
mkdir -p $t/classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$t/resources.ap_" > $t/classes/com/android/tools/test_config.properties

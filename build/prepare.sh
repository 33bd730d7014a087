#!/bin/bash
# Takes the classes and res out of the aar libraries (Maven can't put an aar on a classpath),
# then packages the app's res with Debian's aapt into the R classes and the resource APK that
# Robolectric reads through com/android/tools/test_config.properties.
set -e
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/generated-sources/r
PACKAGES="com.ralrobex.spaceplus.junk:com.ralrobex.result:com.ralrobex.base:com.ralrobex.spaceplus.boost.engine:com.ralsadex.gamezone:com.ralsadex.feedback:com.cyvevo.adsdk"
RES_ARGS=""
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes
    for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && unzip -q -o "$lib" -d $T/classes; done
    if [ -d "$dir/res" ]; then
      python3 build/fix_res.py "$dir/res"
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS="$RES_ARGS -S $dir/res"; fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ] && [ -n "$pkg" ]; then PACKAGES="$PACKAGES:$pkg"; fi
done
# Robolectric's own aar dependencies, for the tests.
mkdir -p $T/test-classes
for aar in $T/aars-test/*.aar; do
  [ -f "$aar" ] && unzip -q -o -p "$aar" classes.jar > $T/aar/test-lib.jar && unzip -q -o $T/aar/test-lib.jar -d $T/test-classes
done
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
ASSETS=""; [ -d src/main/assets ] && ASSETS="-A src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res $RES_ARGS $ASSETS \
  -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$PACKAGES" \
  -F $T/app-resources.ap_
# core's ColorStateListInflaterCompat reads ColorStateListItem_android_lStar, an API 31 attribute that
# aapt v1 can't know (fix_res.py drops it): it reads the library's own lStar attribute in its place.
sed -i 's/^\( *\)public static final int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' \
  $T/generated-sources/r/androidx/core/R.java
mkdir -p $T/classes/com/android/tools
B=$(pwd)
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$B/$T/app-resources.ap_
android_merged_assets=$B/src/main/assets
android_custom_package=com.ralrobex.spaceplus
PROPS

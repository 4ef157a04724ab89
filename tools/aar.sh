#!/bin/bash
# Run by Maven (exec-maven-plugin, phase generate-sources) from the project root, after
# maven-dependency-plugin copied every AAR (direct + transitive) to target/aar/<g>.<a>-<v>.aar.
#  1) each AAR's classes.jar + libs/*.jar -> target/classes (so on compile and test class paths)
#  2) aapt: R.java for the app and for every AAR package (--extra-packages) + target/resources.ap_
#  3) BuildConfig.java beside R.java
#  4) target/test-classes/com/android/tools/test_config.properties for Robolectric (binary resources)
set -euo pipefail
M=src/main; T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
RES=() PKGS=() ASSETS=()
for a in $T/aar/*.aar; do
  d=${a%.aar}
  if [ ! -d "$d" ]; then
    unzip -qo "$a" -d "$d"
    # aapt (v1) reads neither AAPT2's <id name=".."/> nor attrs newer than framework-res.apk (API 29)
    find "$d" -path '*/res/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="android:lStar"\s*/>##g' {} +
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qqo "$j" -d $T/classes; fi
  done
  if [ -d "$d/res" ]; then RES+=(-S "$d/res"); fi
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
done
if [ -d $M/assets ]; then ASSETS=(-A $M/assets); fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M $M/AndroidManifest.xml -S $M/res "${RES[@]}" "${ASSETS[@]}" -I $FRAMEWORK \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -J $T/generated-sources/r -F $T/resources.ap_
# Manifest.java is committed source: keep aapt's copy out of the build
find $T/generated-sources/r -name Manifest.java -delete
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $M/AndroidManifest.xml | head -n1)
cat > $T/generated-sources/r/${PKG//.//}/BuildConfig.java <<JAVA
package $PKG;

public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "$PKG";
}
JAVA
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/$M/AndroidManifest.xml
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_custom_package=$PKG
PROPS

#!/usr/bin/env bash
# The Android part of the Maven build (run by maven-antrun-plugin in generate-sources):
# unpacks the AARs that maven-dependency-plugin copied to target/aar (their classes onto the
# class paths), copies their resources in the form Debian's aapt reads, links them with the
# app's resources into R.java (the app's package and each library's) and a resource package,
# and writes the file through which Robolectric finds the manifest and that package.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
rm -rf "$T/aar/x" "$T/res-lib" "$T/generated-sources/r"
mkdir -p "$T/aar/x" "$T/res-lib" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

res=() pkgs=()
for aar in "$T"/aar/main/*.aar; do
  n=$(basename "$aar" .aar); d=$T/aar/x/$n
  unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || true
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  if [ -d "$d/res" ]; then
    cp -r "$d/res" "$T/res-lib/$n"
    res+=(-S "$T/res-lib/$n")
  fi
done
# AARs that only the tests bring (androidx.test): classes onto the test class path
for aar in "$T"/aar/test/*.aar; do
  n=$(basename "$aar" .aar)
  [ -f "$T/aar/main/$n.aar" ] && continue
  unzip -q -o "$aar" classes.jar -d "$T/aar/x/$n"
  unzip -q -o "$T/aar/x/$n/classes.jar" -d "$T/test-classes" -x 'META-INF/*' 2>/dev/null || true
done

# aapt1 reads no AAPT2-era forms: ids referenced before they are declared, <id> items, and
# format= on references to android: attributes
find "$T/res-lib" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
find "$T/res-lib" -path '*/values*' -name '*.xml' -exec perl -pi -e \
  's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
   s/<attr format="[^"]*" (name="android:)/<attr $1/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g' {} +

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=dravavel.seino.myapplication
PROPS

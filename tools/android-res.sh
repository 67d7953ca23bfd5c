#!/usr/bin/env bash
# Unpacks the AARs, unzips their classes into target/classes (so kotlinc, javac and surefire see them),
# compiles the app's and the libraries' resources with Debian's aapt (v1) into R, and writes Robolectric's
# test_config.properties.  usage: android-res.sh <basedir> <builddir> <app-package>
set -euo pipefail
BASE=$1; BUILD=$2; PKG=$3
AARS=$BUILD/aar-files
OUT=$BUILD/aars
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MAX_API=29   # the API level of framework-res.apk: library res dirs qualified -vNN above it are dropped
rm -rf "$OUT" "$BUILD/generated-sources/r" "$BUILD/compat-res"
mkdir -p "$OUT" "$BUILD/classes" "$BUILD/generated-sources/r" "$BUILD/test-classes/com/android/tools"
SARGS=(-S "$BASE/src/main/res")
LIBRES=()
for aar in "$AARS"/*.aar; do
  n=$(basename "$aar" .aar); d=$OUT/$n; mkdir -p "$d"
  (cd "$d" && unzip -q -o "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 'assets/*' 2>/dev/null || true)
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && { (cd "$BUILD/classes" && unzip -q -o "$j" -x 'META-INF/*') || [ $? -eq 11 ]; }
    # Kotlin finds a library's top-level functions (extensions like purchaseWith) through its module file
    [ -f "$j" ] && { (cd "$BUILD/classes" && unzip -q -o "$j" 'META-INF/*.kotlin_module') || [ $? -eq 11 ]; }
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then SARGS+=(-S "$d/res"); LIBRES+=("$d/res"); fi
done
aapt dump resources "$FRAMEWORK" 2>/dev/null | grep -o 'spec resource 0x0101[0-9a-f]* android:attr/[A-Za-z_0-9]*' \
  | sed 's/.*attr\///' | sort -u > "$BUILD/framework-attrs.txt"
python3 "$BASE/tools/sanitize-res.py" "$MAX_API" "$BUILD/framework-attrs.txt" "$BUILD/compat-res" "${LIBRES[@]}"
SARGS+=(-S "$BUILD/compat-res")
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" "${SARGS[@]}" \
  -I "$FRAMEWORK" --output-text-symbols "$BUILD" \
  -J "$BUILD/generated-sources/r" -F "$BUILD/resources.ap_"
python3 "$BASE/tools/gen-lib-r.py" "$BUILD/R.txt" "$BUILD/generated-sources/r" "$PKG" "$OUT"/*
cat > "$BUILD/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$BUILD/resources.ap_
android_custom_package=$PKG
EOP

#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts each one's classes on the class path (target/classes) and compiles src/main/res with the unpacked AARs' resources (Debian's aapt, API 29 framework):
# the R classes of the app and of each library, the resource APK, and the file that tells
# Robolectric where both are. Usage: build/aapt.sh <target dir>
set -euo pipefail
target=$1
framework=/usr/share/android-framework-res/framework-res.apk
res=(-S src/main/res)
packages=()
# A fresh target/classes each build: Hilt skips its components when it finds its own marker
# classes from an earlier build there.
rm -rf "$target/classes"
mkdir -p "$target/classes"
for file in "$target"/aars/*.aar; do
  aar=${file%.aar}
  [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/classes"
  [ -d "$aar/res" ] || continue
  # Debian's aapt reads ids only in the older form: <id name="x"/> becomes <item type="id" name="x"/>.
  find "$aar/res" -path '*/values*' -name '*.xml' -exec sed -i 's#<id name=\("[^"]*"\) */>#<item type="id" name=\1/>#g' {} +
  res+=(-S "$aar/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
done
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I "$framework" \
  --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(cd "$target" && pwd)/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.elvevo
PROPS

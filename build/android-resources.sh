#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources):
# Maven resolves the AARs but puts none on a class path, so this unpacks each one that
# maven-dependency-plugin copied to target/aars, adds its classes.jar (and libs/*.jar) to
# target/classes, and links the app's resources with the AARs' res/ through Debian's aapt,
# which writes R.java for the app and for every library package and target/resources.ap_.
# Robolectric finds the linked resources through com/android/tools/test_config.properties.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
out=$target/aar
gen=$target/generated-sources/r
mkdir -p "$out" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

res_args=(-S "$base/src/main/res")
packages=(com.example.lovemallbase com.example.gstoken.hdpay)
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$out/$name
  if [ ! -f "$dir/.unpacked" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then (cd "$target/classes" && jar xf "$jar"); fi
    done
    touch "$dir/.unpacked"
  fi
  if [ -d "$dir/res" ]; then
    # This aapt takes ids only in the long form <item type="id" name=".."/>.
    { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i 's|<id name=\("[^"]*"\) */>|<item type="id" name=\1/>|g'
    res_args+=(-S "$dir/res")
  fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)
  if [ -n "$pkg" ]; then packages+=("$pkg"); fi
done
rm -rf "$target/classes/META-INF/MANIFEST.MF"

# The DApp browser's provider scripts (R.raw.trust_min6, tron_web, vconsole_min): stand-ins in stubs/js.
stubres=$target/stub-res
rm -rf "$stubres" && mkdir -p "$stubres/raw"
cp "$base"/stubs/js/*.js "$stubres/raw/"
res_args+=(-S "$stubres")

assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$gen" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.example.gstoken
PROPS

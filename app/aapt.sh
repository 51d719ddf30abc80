#!/usr/bin/env bash
# Makes R.java (the app's and each library's package) and target/resources.ap_ with Debian's aapt,
# from ../src/main/res and the library resources that ../aars/unpack.sh laid out, and tells
# Robolectric where they are (com/android/tools/test_config.properties on the test classpath).
set -euo pipefail
app=$(cd "$(dirname "$0")" && pwd)
top=$(dirname "$app")
out=$app/target
res=(-S "$top/src/main/res")
packages=()
for d in "$top"/aars/target/aar/*/; do
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.welvetor.bloodpressure
PROPS

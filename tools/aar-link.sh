#!/usr/bin/env bash
# Unpacks the library AARs onto the class paths and links the app's and the libraries' resources
# with Debian's aapt into the R classes and the resources apk that Robolectric reads.
set -euo pipefail
base=$1 target=$2
aars=$target/aars; gen=$target/generated-sources/r; out=$target/aapt
mkdir -p "$aars" "$gen" "$out" "$target/classes" "$target/test-classes/com/android/tools"

unpack() { # $1 aar, $2 classes dir
  local name dir; name=$(basename "$1" .aar); dir=$aars/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
    if [ -d "$dir/res" ]; then
      # aapt 1 refuses three aapt2 forms; rewrite the unpacked copies only.
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  return 0
}

for f in "$target"/aar-main-files/*.aar; do unpack "$f" "$target/classes"; done
for f in "$target"/aar-test-files/*.aar; do [ -f "$f" ] && unpack "$f" "$target/test-classes"; done

res=() pkgs=()
while read -r name; do
  [ -d "$aars/$name/res" ] && res+=(-S "$aars/$name/res")
done < "$base/tools/aar-order.txt"
for m in "$aars"/*/AndroidManifest.xml; do
  [ -d "$(dirname "$m")/res" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)")
done
extra=$(printf '%s:' "${pkgs[@]}")io.intercom.android

aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" "${res[@]}" \
  -A "$base/src/main/assets" -J "$gen" --extra-packages "$extra" -F "$out/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.melrazo.educationtwo
PROPS

#!/bin/bash
# Run by Maven in generate-sources: unpacks the AARs that Maven resolved (their classes onto the
# class path, their res and assets to aapt), links R and the resources apk, and writes the config
# that Robolectric reads.
t=$PWD/target
rm -rf "$t/aar" "$t/assets"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/assets"
[ -d src/main/assets ] && cp -r src/main/assets/. "$t/assets"
res=() pkgs=()
unpack() {
  d=$t/aar/$(basename "$1" .aar)
  unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2"
  done
  [ "$2" = "$t/classes" ] || return 0
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$t/assets"
  if [ -d "$d/res" ]; then
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's#<id name=\("[^"]*"\)/>#<item type="id" name=\1/>#g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
}
IFS=: read -ra main < "$t/aars.txt"
IFS=: read -ra all < "$t/test-aars.txt"
for a in "${main[@]}"; do unpack "$a" "$t/classes"; done
for a in "${all[@]}"; do [[ " ${main[*]} " == *" $a "* ]] || unpack "$a" "$t/test-classes"; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A "$t/assets" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/generated-sources/r" -F "$t/resources.ap_" || exit 1
cat > "$t/test-classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.yl.camscanner
END

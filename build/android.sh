#!/usr/bin/env bash
# Build step for the Android parts Maven can't handle: merges each AAR's classes into the class
# output, links the library and app resources with Debian's aapt2 into R classes and
# resources.ap_, and writes Robolectric's test_config.properties.
#   usage: android.sh <build dir> <framework-res.apk>
set -euo pipefail
out=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
classes=$out/classes
work=$out/aar-unpacked
flat=$out/aapt-flat
rdir=$out/generated-sources/r
mkdir -p "$classes" "$work" "$flat" "$rdir" "$out/test-classes/com/android/tools"

links=()
packages=()
for aar in "$out"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$work/$name
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then
            unzip -qq -o "$jar" -x 'META-INF/*' -d "$classes" 2>&1 | { grep -v "excluded filename not matched" || true; }
        fi
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        if [ ! -f "$flat/$name.zip" ] || [ "$aar" -nt "$flat/$name.zip" ]; then
            aapt2 compile --dir "$dir/res" -o "$flat/$name.zip"
        fi
        links+=(-R "$flat/$name.zip")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
# the FAB library ships R classes of its own, stale against the linked ids
rm -f "$classes"/com/melnykov/fab/R.class "$classes"/com/melnykov/fab/R\$*.class

rm -f "$flat/app.zip"
aapt2 compile --dir "$root/src/main/res" -o "$flat/app.zip"
extra=$(IFS=:; echo "${packages[*]}")
rm -rf "$rdir"; mkdir -p "$rdir"
aapt2 link -I "$framework" --manifest "$root/src/main/AndroidManifest.xml" --auto-add-overlay \
    "${links[@]}" -R "$flat/app.zip" --java "$rdir" --extra-packages "$extra" \
    -o "$out/resources.ap_" 2>&1 | { grep -v "Unknown chunk type" || true; }
[ -f "$out/resources.ap_" ] || { echo "aapt2 link failed" >&2; exit 1; }

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.lannorel.musicsync
PROPS

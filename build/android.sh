#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): unpacks the AARs that maven-dependency-plugin copied,
# puts their classes on the class path (target/classes) and makes R and the compiled resources with Debian's aapt.
# Usage: build/android.sh <build directory>
set -euo pipefail
out=$1
root=$(cd "$(dirname "$0")/.." && pwd)
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/classes" "$out/aar-res" "$out/generated-sources/r"
res_args=() aar_dirs=()
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$out/aar-res/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml R.txt -d "$dir" 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out/classes"
    done
    [ -d "$dir/res" ] && python3 "$root/build/fix_res.py" "$dir/res"
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  aar_dirs+=("$dir")
done
# the local attr that stands for android:lStar
mkdir -p "$out/aar-res/lstar/res/values"
printf '<resources>\n  <attr name="lStar" format="float"/>\n</resources>\n' > "$out/aar-res/lstar/res/values/attrs.xml"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I "$fw" \
  -S "$root/src/main/res" "${res_args[@]}" -S "$out/aar-res/lstar/res" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
# each library's R, with only the names its R.txt lists
python3 "$root/build/lib_r.py" "$out/generated-sources/r/com/itsmyride/passenger/R.java" "$out/generated-sources/r" "${aar_dirs[@]}"

#!/usr/bin/env bash
# Makes com.ixvotix.apps.R and every library's R with Debian's aapt 1, from src/main/res and the
# AARs' res and assets (unpacked by libs/), and the res.apk that Robolectric loads. Compiles the R classes into
# target/r-classes, and the merged manifest (target/AndroidManifest.xml). Skipped when neither the resources, the manifest nor the AAR set changed.
set -euo pipefail
root=$1 libs=$2 target=$3 framework=$4
manifest=$root/src/main/AndroidManifest.xml
res=$root/src/main/res
mkdir -p "$target"
stamp=$target/r.stamp
sum=$( { find "$res" -type f -print0 | sort -z | xargs -0 -r sha1sum; sha1sum "$manifest" "$0" "$(dirname "$0")/merge-manifest.py"; cat "$libs/aar-dirs.txt"; } | sha1sum | cut -d' ' -f1)
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$sum" ] && [ -d "$target/r-classes" ] && [ -f "$target/res.apk" ] && [ -f "$target/AndroidManifest.xml" ]; then
  echo "aapt: resources unchanged"; exit 0
fi
rm -rf "$target/r-gen" "$target/r-classes"; mkdir -p "$target/r-gen" "$target/r-classes"
python3 "$(dirname "$0")/merge-manifest.py" "$manifest" "$libs/aar-dirs.txt" "$target/AndroidManifest.xml"
args=(package -f -m -J "$target/r-gen" -M "$target/AndroidManifest.xml" -S "$res")
while read -r d; do args+=(-S "$d"); done < "$libs/aar-res-dirs.txt"
# The libraries' assets (e.g. PdfBox's font metrics) go into the apk as an app's build packs them.
while read -r d; do if [ -d "$d/assets" ]; then args+=(-A "$d/assets"); fi; done < "$libs/aar-dirs.txt"
pkgs=$(grep -v '^com\.ixvotix\.apps$' "$libs/aar-packages.txt" | paste -sd: -)
args+=(--auto-add-overlay -I "$framework" --extra-packages "$pkgs" -F "$target/res.apk")
aapt "${args[@]}"
# android:lStar was dropped from the libraries' styleables (Android 10's aapt doesn't know it); the code that
# reads X_android_lStar (on Android 12 and newer) gets the index of the library's own lStar attribute instead.
find "$target/r-gen" -name R.java -print0 | xargs -0 sed -i -E \
  's/^( *public static final int )([A-Za-z0-9_]+)_lStar = ([0-9]+);$/&\n\1\2_android_lStar = \3;/'
find "$target/r-gen" -name '*.java' > "$target/r-sources.txt"
javac -nowarn -encoding UTF-8 -proc:none --release 17 -d "$target/r-classes" @"$target/r-sources.txt"
echo "$sum" > "$stamp"
echo "aapt: R for $(wc -l < "$target/r-sources.txt") packages"

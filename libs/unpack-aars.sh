#!/usr/bin/env bash
# Unpacks every AAR that copy-dependencies put in $1/aars: its classes (classes.jar, libs/*.jar)
# go into $1/classes, so that this module's jar holds them; its res/ stays in $1/aar/<name>/res,
# rewritten so that aapt 1 reads it. Writes $1/aar-dirs.txt, $1/aar-res-dirs.txt and $1/aar-packages.txt for the app.
set -euo pipefail
target=$1
mkdir -p "$target/classes" "$target/aar"
: > "$target/aar-res-dirs.txt.new"
: > "$target/aar-packages.txt.new"
: > "$target/aar-dirs.txt.new"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'module-info.class'
    done
    if [ -d "$dir/res" ]; then
      # The framework that aapt links against is Android 10: drop what is only for Android 11 and newer.
      find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
      # aapt 1 wants an id defined before a layout names it.
      find "$dir/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
      # aapt 1 knows no <id name="x"/> short form and no android:lStar (newer than its framework).
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
        -e '/<item name="android:lStar"/d' -e '/<attr name="android:lStar"/d' -e 's# android:lStar="[^"]*"##g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
      # aapt 1 knows no <macro>: put each macro's value where it is used.
      python3 - "$dir/res" <<'PY'
import pathlib, re, sys
files = list(pathlib.Path(sys.argv[1]).rglob('*.xml'))
macros = {}
for f in files:
    for n, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read_text(encoding='utf-8')):
        macros[n] = v.strip()
if macros:
    for f in files:
        t = f.read_text(encoding='utf-8')
        u = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
        u = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], u)
        if u != t:
            f.write_text(u, encoding='utf-8')
PY
    fi
    touch "$dir/.done"
  fi
  echo "$dir" >> "$target/aar-dirs.txt.new"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    echo "$dir/res" >> "$target/aar-res-dirs.txt.new"
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> "$target/aar-packages.txt.new"
  fi
done
mv "$target/aar-res-dirs.txt.new" "$target/aar-res-dirs.txt"
mv "$target/aar-dirs.txt.new" "$target/aar-dirs.txt"
sort -u "$target/aar-packages.txt.new" > "$target/aar-packages.txt"; rm "$target/aar-packages.txt.new"
echo "unpacked $(ls "$target"/aars/*.aar | wc -l) AARs; $(wc -l < "$target/aar-res-dirs.txt") with resources"

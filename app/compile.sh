#!/usr/bin/env bash
# Compiles the app: Kotlin first (kotlinc from kotlin-compiler-embeddable, with the parcelize plugin,
# reading the Java sources too), then Java against the Kotlin output. The sources are src/main/java
# and the stand-ins in stubs/sdk, less the files that left-out.txt holds back. javac runs Hilt and Dagger.
set -euo pipefail
root=$1 target=$2 cp=$3 compiler_cp=$4 parcelize=$5
out=$target/classes
cp="$target/r-classes:$(echo "$cp" | tr : "\n" | grep -v "\.aar$" | paste -sd:)"
mkdir -p "$target/build"
roots=("$root/src/main/java")
[ -d "$root/stubs/sdk" ] && roots+=("$root/stubs/sdk")
# left-out.txt: "path<TAB>reason" lines; '#' starts a comment. ($LEFT_OUT may name another list.)
{ grep -v "^[[:space:]]*\(#\|$\)" "${LEFT_OUT:-$root/left-out.txt}" || true; } | cut -f1 | sed 's/[[:space:]]*$//' | sort -u > "$target/build/left-out"
find "${roots[@]}" -type f \( -name '*.kt' -o -name '*.java' \) | sed "s#^$root/##" | sort \
  | comm -23 - "$target/build/left-out" > "$target/build/sources"
sed "s#^#$root/#" "$target/build/sources" > "$target/build/all.args"
grep '\.java$' "$target/build/all.args" > "$target/build/java.args" || true
rm -rf "$out"; mkdir -p "$out"

echo "kotlinc: $(grep -c '\.kt$' "$target/build/sources") Kotlin files (reading $(wc -l < "$target/build/java.args") Java files)"
# Language 2.0 keeps the classes' Kotlin metadata readable by the Dagger processors. Android's own
# nullability annotations only warn, as with the SDK's android.jar (android-all keeps them strict).
java -Xmx6g -Xss8m -cp "$compiler_cp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -Xplugin="$parcelize" -jvm-target 17 -no-stdlib -no-reflect -nowarn -module-name app -language-version 2.0 -api-version 2.0 -Xnullability-annotations=@android.annotation:warn \
  -cp "$cp" -d "$out" @"$target/build/all.args"

echo "javac: $(wc -l < "$target/build/java.args") Java files"
# Hilt and Dagger run here, over the Java sources (processors/ resolves them).
proc=(-proc:none)
[ -f "$root/processors/target/classpath.txt" ] && proc=(-processorpath "$(cat "$root/processors/target/classpath.txt")" -s "$target/generated-sources/annotations")
rm -rf "$target/generated-sources/annotations"; mkdir -p "$target/generated-sources/annotations"
rc=0
javac -J-Xmx4g -nowarn -encoding UTF-8 "${proc[@]}" --release 17 -Xmaxerrs 100000 \
  -cp "$out:$cp" -d "$out" @"$target/build/java.args" > "$target/build/javac.log" 2>&1 || rc=$?
grep -v '^Note: ' "$target/build/javac.log" || true
[ "$rc" = 0 ] || exit 1
cp -r "$target/r-classes/." "$out/"

# How many of the first commit's source files this build compiled.
first=3483
if git -C "$root" cat-file -e 255f31624866a2c244f49a177cd89b6f5c463703 2>/dev/null; then
  git -C "$root" ls-tree -r --name-only 255f31624866a2c244f49a177cd89b6f5c463703 -- src/main/java | sort > "$target/build/first"
  n=$(comm -12 "$target/build/first" "$target/build/sources" | wc -l)
else
  n=$(grep -c '^src/main/java/' "$target/build/sources")
fi
echo "COMPILED $n of the first commit's $first source files" | tee "$target/build/compiled.txt"

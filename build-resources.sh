#!/usr/bin/env bash
# Run by Maven (generate-sources). Unpacks the AARs that Maven copied to target/aar: their classes go
# to target/classes (androidx.test's monitor to target/test-classes), their res/ to Debian's aapt,
# which makes R.java and target/app.apk, the resource package Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
t=$PWD/target
res=()
for aar in "$t"/aar/*.aar; do
    d=${aar%.aar}
    mkdir -p "$d"
    (cd "$d" && jar xf "$aar")
    out=$t/classes
    [[ $(basename "$d") == @(monitor|espresso)-* ]] && out=$t/test-classes
    mkdir -p "$out"
    (cd "$out" && jar xf "$d/classes.jar")
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
done
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
    -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res[@]}" \
    --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.core:androidx.fragment:androidx.activity:androidx.vectordrawable:androidx.vectordrawable.animated:androidx.customview:androidx.drawerlayout:androidx.loader:androidx.viewpager \
    -J "$t/generated-sources/r" -F "$t/app.apk"

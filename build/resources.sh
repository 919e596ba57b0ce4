#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to <build dir>/aar-files, puts their classes into target/classes,
# and runs Debian's aapt over the app's resources and theirs: R.java for the app package and for every
# package that reads an R, and the binary resource package that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
target=${1:-target}
framework=/usr/share/android-framework-res/framework-res.apk

# Classes start afresh each build: javac inlines R's numbers, and aapt may number them anew.
rm -rf "$target/aar" "$target/generated-sources/r" "$target/classes" "$target/kotlin-classes"
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r"

res_dirs=(-S src/main/res)
packages=(com.qualatec.commonlibrary dratatro.zaltavan.com.xclibrary)
# R classes that stand in src/main/java; res/values/public.xml pins their numbers.
own_r=androidx.cardview
for aar in "$target"/aar-files/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
    fi
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*'
    done
    if [ -d "$dir/res" ]; then
        res_dirs+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        packages+=("$package")
    fi
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx -e com.zaltavan.dratatro -e "$own_r" | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res_dirs[@]}" -I "$framework" \
    -J "$target/generated-sources/r" --extra-packages "$extra" \
    -F "$target/resources.ap_"

#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied,
# puts their classes on the class path (target/classes, test-only ones in target/test-classes),
# runs Debian's aapt over the app's and the AARs' resources to make R and the resource apk, and
# writes the test_config.properties from which Robolectric reads the manifest and that apk.
set -euo pipefail
base=$1
target=$2
framework=$3

unpack() { # $1: folder of AARs, $2: where their classes go
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        [ "$1" = "$target/aars" ] || [ ! -e "$target/aars/$(basename "$aar")" ] || continue
        dir="$target/aar/$(basename "$aar" .aar)"
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] || continue
            unzip -q -o "$jar" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ] # 11: no META-INF to leave out
        done
    done
    return 0
}
unpack "$target/aars" "$target/classes"
unpack "$target/test-aars" "$target/test-classes"

res_args=()
packages=()
for dir in "$target"/aar/*/; do
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
    [ -f "$target/aars/$(basename "$dir").aar" ] || continue
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${packages[*]}")

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.selranor.catdesktoppet
EOF

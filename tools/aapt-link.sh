#!/usr/bin/env bash
# Build step (run by the pom at generate-sources): unpacks the AARs that the pom copied, puts their classes into target/classes and links
# the app's resources with the AARs' resources with Debian's aapt 1, making R for the app and for every AAR
# package (target/generated-sources/r) and the resource APK that Robolectric reads (target/resources.ap_).
set -euo pipefail
t=target
mkdir -p "$t/classes" "$t/aars" "$t/generated-sources/r"
res=()
pkgs=()
for aar in "$t"/aar-files/*.aar; do
    d="$t/aars/$(basename "$aar" .aar)"
    if [ ! -d "$d" ]; then
        unzip -qo "$aar" -d "$d"
        # aapt 1 does not know the <id name="x"/> short form
        find "$d" -path '*/res/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[^>]*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]+)"[^>]*></id>#<item type="id" name="\1"/>#g' {} +
    fi
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"
    done
    if [ -d "$d/res" ]; then
        res+=(-S "$d/res")
    fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"

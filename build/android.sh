#!/usr/bin/env bash
# Android's part of the Maven build (generate-sources): unpacks the AARs that
# maven-dependency-plugin copied to target/aars, makes R and the resource apk with Debian's aapt,
# builds native-lib with g++ and writes Robolectric's test_config.properties.
# Usage: build/android.sh JAVA_HOME   (run from the project's root by Maven)
set -euo pipefail
java_home=$1
root=$(pwd)
target=$root/target
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r" "$target/native" \
         "$target/test-config/com/android/tools"

res_args=(-S "$root/src/main/res")
packages=()
for aar in "$target"/aars/*.aar; do
    dir=$target/aar/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    # The library's classes go where javac and surefire already look.
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; fi
    done
    if [ -d "$dir/res" ]; then
        # aapt2 writes <id name="x"/>, which Debian's aapt refuses.
        { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g'
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" -I "$framework" \
    -J "$target/generated-sources/r" --extra-packages "$extra" \
    -F "$target/app-resources.apk"

g++ -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
    "$root/src/main/cpp/native-lib.cpp" -o "$target/native/libnative-lib.so"

cat > "$target/test-config/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/app-resources.apk
android_custom_package=com.valletia.dtemonitoring
EOF

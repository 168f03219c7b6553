#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes beside the app's, and runs
# Debian's aapt over the app's and the libraries' resources: R.java for the app and for each
# library package, and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r"
res=() pkgs=()
for aar in "$T"/aar/*.aar; do
    dir="${aar%.aar}"
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    case "$(basename "$dir")" in
        androidx.test.*) dest="$T/test-classes" ;;
        *) dest="$T/classes" ;;
    esac
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$dest"
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    # androidx 1.0.0 holds the support libraries' resources again under its own packages.
    case "$(basename "$dir")" in
        androidx.*) ;;
        *) [ -d "$dir/res" ] && res+=(-S "$dir/res") ;;
    esac
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$extra" -J "$T/generated-sources/r" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$T/resources.ap_"
# Robolectric reads the app's manifest and resources from this file on the test class path.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.elvemex.wongtaisin321
PROPS

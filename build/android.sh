#!/usr/bin/env bash
# Build step run by Maven in initialize: Maven puts no AAR on a class path, so each AAR that
# dependency:copy-dependencies left in target/aars is unpacked here. Its classes.jar goes onto the
# class path (target/classes, or target/test-classes for test AARs) and its res/ to Debian's aapt,
# which writes R.java for the app and each library package and the resource apk Robolectric loads.
set -euo pipefail
base=${1:-.}
cd "$base"
t=target
fw=/usr/share/android-framework-res/framework-res.apk
res_args=(-S src/main/res)
pkgs=()
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
unpack() { # $1 aar, $2 class folder
    local d=$t/aars/$(basename "$1" .aar)
    if [ ! -d "$d" ]; then
        mkdir -p "$d" && unzip -q -o "$1" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$j" ] && unzip -q -o "$j" -d "$2"
        done
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res_args+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
}
for a in $t/aars/*.aar; do unpack "$a" $t/classes; done
for a in $t/test-aars/*.aar; do [ -f "$a" ] && unpack "$a" $t/test-classes; done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
    -A src/main/assets -I "$fw" -J $t/generated-sources/r --extra-packages "$extra" \
    -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.welvotra.charge
PROPS
# The app version that the local backend publishes: this app at 1.2.8, signed with a key made for
# this build. The test host presents the installed app as signed with the same certificate.
u=$t/welvotra-charge-1.2.8.apk
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets \
    -I "$fw" --version-code 28 --version-name 1.2.8 --replace-version -F $u
[ -f $t/app.jks ] || keytool -genkeypair -keystore $t/app.jks -storepass android -alias app \
    -keyalg RSA -keysize 2048 -validity 10000 -dname CN=welvotra -noprompt
apksigner sign --ks $t/app.jks --ks-pass pass:android --v4-signing-enabled false $u
keytool -exportcert -keystore $t/app.jks -storepass android -alias app -file $t/app.cer

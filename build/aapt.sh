#!/usr/bin/env bash
# Does what Android's build would for the AARs that Maven copied to target/aars: unzips each, puts its
# classes.jar in target/classes (androidx.test's monitor, a test library, in target/test-classes),
# links every res folder with aapt into target/resources.ap_ and writes the libraries' R classes.
set -euo pipefail
cd target
rm -rf aar generated-sources/r
mkdir -p aar generated-sources/r classes test-classes
res=() packages=()
for f in aars/*.aar; do
    d=aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    case "$d" in *monitor*) out=test-classes ;; *) out=classes ;; esac
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*'
    if [ -d "$d/res" ]; then
        # Debian's aapt reads no <id name=".."/> shorthand.
        [ -f "$d/res/values/values.xml" ] && sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' "$d/res/values/values.xml"
        res+=(-S "$d/res")
        packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_ -J generated-sources/r \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The project's own R.java stands, with its numbers.
rm generated-sources/r/com/mellevia/tcpclient/R.java

#!/bin/sh
# Unpacks the AARs that maven-dependency-plugin copied, then has Debian's aapt build R (the app's and
# each library's, with the ids of one merged table) and the resource apk that Robolectric loads.
set -e
FRAMEWORK_RES="$1"
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar $T/aar-test
mkdir -p $T/aar $T/aar-test $T/generated-sources/r
for f in $T/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar); mkdir -p "$d"; unzip -qo "$f" -d "$d"
done
for f in $T/aar-test-files/*.aar; do
  [ -e "$T/aar-files/$(basename "$f")" ] && continue
  d=$T/aar-test/$(basename "$f" .aar); mkdir -p "$d"; unzip -qo "$f" -d "$d"
done
RES=""; PKGS=""
for d in $T/aar/*; do
  [ -d "$d/res" ] && RES="$RES -S $d/res"
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    PKGS="$PKGS${PKGS:+:}$p"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I "$FRAMEWORK_RES" -J $T/generated-sources/r --extra-packages "$PKGS" -F $T/app.ap_

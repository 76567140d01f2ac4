#!/usr/bin/env bash
# R for the app (com.nortanex.loveman, and the same R for com.nortanex and com.nortanex.easeim) and for
# each library whose AAR brings resources, and the resource package that Robolectric reads.
set -e
base=$(cd "$(dirname "$0")/.." && pwd)
gen=$1; out=$2
mkdir -p "$gen"
libres=(); pkgs="com.nortanex:com.nortanex.easeim"
while read -r dir pkg; do libres+=(-S "$dir"); pkgs="$pkgs:$pkg"; done < "$base/libs/target/res/packages.txt"
aapt package -f -m --auto-add-overlay -J "$gen" -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${libres[@]}" \
  -A "$base/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" -F "$out/resources.ap_"

#!/usr/bin/env bash
# Unpacks the classes of each copied AAR (its classes.jar) and of each plain jar into one class folder.
set -e
src=$1; out=$2
mkdir -p "$out"
tmp=$(mktemp -d)
for f in "$src"/*.aar; do
  unzip -qo "$f" classes.jar -d "$tmp" 2>/dev/null || continue
  (cd "$out" && unzip -qo "$tmp/classes.jar" -x 'META-INF/*' || [ $? = 11 ])
  rm -f "$tmp/classes.jar"
done
for f in "$src"/*.jar; do
  [ -e "$f" ] || continue
  (cd "$out" && unzip -qo "$f" -x 'META-INF/*' || [ $? = 11 ])
done
rm -rf "$tmp"
# payment entry points replaced by the stand-ins in stubs/ (no WeChat app, no Alipay network here)
rm -f "$out"/com/tencent/mm/opensdk/openapi/WXAPIFactory.class "$out"/com/alipay/sdk/app/PayTask.class "$out"/com/alipay/sdk/app/PayTask\$*.class
# Each AAR's resources, for the app's aapt run: res/<aar>/ and the AAR's package in res/packages.txt.
res=$out/../res
rm -rf "$res"; mkdir -p "$res"
for f in "$src"/*.aar; do
  name=$(basename "$f" .aar)
  unzip -qo "$f" 'res/*' -d "$res/$name" 2>/dev/null || continue
  [ -n "$(find "$res/$name/res" -type f | head -1)" ] || continue
  pkg=$(unzip -p "$f" AndroidManifest.xml | grep -o 'package="[^"]*"' | head -1 | cut -d'"' -f2)
  echo "$res/$name/res $pkg" >> "$res/packages.txt"
done

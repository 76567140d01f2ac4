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

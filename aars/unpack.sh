#!/usr/bin/env bash
# Unpacks the AARs that target/aars.txt lists (maven-dependency-plugin's build-classpath):
# classes.jar and libs/*.jar into target/classes, res/ and AndroidManifest.xml into target/aar/NAME/,
# rewriting the newer resource syntax that Debian's aapt (1, API 29) rejects.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar && mkdir -p aar classes
tr ':' '\n' < aars.txt | while read -r f || [ -n "$f" ]; do
  [ -n "$f" ] || continue
  d=aar/$(basename "$f" .aar)
  unzip -qo "$f" classes.jar 'libs/*' 'res/*' AndroidManifest.xml -d "$d" >/dev/null 2>&1 || [ $? -eq 11 ]
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d classes; fi
  done
  [ -d "$d/res" ] || continue
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's/<id name=/<item type="id" name=/g' \
    -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
done

#!/usr/bin/env bash
# Run by Maven at process-sources: unpacks the AARs that copy-dependencies left in target/aar,
# puts their classes on the class path and makes R for the app and each library with resources.
set -e
mkdir -p target/classes target/test-classes target/generated-sources/r
res="" packages=""
for aar in target/aar/*/*.aar; do
  dir=${aar%.aar}
  classes=target/classes
  case "$aar" in target/aar/test/*) classes=target/test-classes ;; esac
  mkdir -p "$dir" && (cd "$dir" && jar xf "$OLDPWD/$aar")
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$classes" && jar xf "$OLDPWD/$jar")
  done
  if [ -d "$dir/res" ] && [ -n "$(ls "$dir/res")" ]; then
    res="$res -S $dir/res"
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    packages="$packages${packages:+:}$package"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$packages" -J target/generated-sources/r -F target/app.ap_
javac -nowarn --release 8 -d target/classes $(find target/generated-sources/r -name '*.java')

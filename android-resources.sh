#!/usr/bin/env bash
# Run by Maven in target/: unpacks the AARs that maven-dependency-plugin copied to aar/, puts their classes in
# classes/, and links the app's resources and assets with theirs through Debian's aapt into app.apk and r/.
set -e
app=$(dirname "$0")/src/main
rm -rf unpacked assets later r app.apk
mkdir -p unpacked assets later/assets r classes
cp -r "$app"/assets/. assets/
res= packages=
for aar in aar/*.aar; do
  d=unpacked/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  if [ -f "$d"/classes.jar ]; then unzip -qo "$d"/classes.jar -d classes; fi
  if [ -d "$d"/res ]; then res="$res -S $d/res"; fi
  if [ -d "$d"/assets ]; then cp -r "$d"/assets/. assets/; fi
  packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"/AndroidManifest.xml | head -1)
done
# aapt takes only ASCII asset names: the others go into the apk after it.
LC_ALL=C find assets -maxdepth 1 -name '*[! -~]*' -exec mv {} later/assets/ \;
aapt package -f -m --auto-add-overlay -M "$app"/AndroidManifest.xml -S "$app"/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -A assets -J r -F app.apk --extra-packages "${packages#:}"
jar uMf app.apk -C later assets

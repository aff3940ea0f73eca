#!/usr/bin/env bash
# Maven's generate-sources step: unpacks the AARs that copy-dependencies left in target/aar,
# puts their classes on the class path (target/classes), makes their res readable by Debian's
# aapt v1, and has aapt compile the app's manifest and res into R and target/resources.ap_.
set -euo pipefail
T=$1; BASE=$(cd "$T/.." && pwd); U=$T/aar-unpacked; R=$T/generated-sources/r
rm -rf "$U" "$R"; mkdir -p "$U" "$R" "$T/classes"
res_args=(); pkgs=androidx.databinding.library
for aar in "$T"/aar/*.aar; do
  d=$U/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
  done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  rm -rf "$d"/res/*-v3[1-5]
  find "$d/res" -path '*/values*/*.xml' -exec perl -0pi -e '
    s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g;
    s/<attr format="[^"]*" (name="android:[^"]*")/<attr $1/g;
    s/<attr name="android:lStar"\s*\/>/<attr name="android_lStar" format="float"\/>/g;
    s/<dimen name="([^"]*)">([^<]*%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g;
  ' {} +
  find "$d/res" -path '*/layout*/*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
  res_args+=(-S "$d/res")
  pkgs="$pkgs:$(perl -ne 'print $1 if /package="([^"]+)"/' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$BASE/src/main/res" "${res_args[@]}" \
  --extra-packages "$pkgs" -J "$R" -F "$T/resources.ap_"

#!/bin/bash
# Unpacks the AAR dependencies that Maven copied to <build dir>/aars, puts their classes on the
# class path and links every resource folder with Debian's aapt into <build dir>/resources.ap_ and
# the R classes of the app and of each library package.
set -e
root="$(cd "$(dirname "$0")" && pwd)"
cd "${1:-$root/target}"
res="" packages=""
for aar in aars/*.aar; do
  dir=aar/$(basename "$aar" .aar)
  mkdir -p "$dir" classes generated-sources/r
  unzip -oq "$aar" -d "$dir"
  unzip -oq "$dir/classes.jar" -d classes
  [ -d "$dir/res" ] && res="$res -S $dir/res"
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay --extra-packages "${packages#:}" \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" $res -A "$root/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J generated-sources/r -F resources.ap_

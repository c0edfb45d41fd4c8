#!/bin/bash
# Run by Maven: AAR classes into target/classes; aapt 1 makes target/resources.ap_ and each R.java.
set -e
cd "$(dirname "$0")"
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f $FW ] || { apt-get update -qq &&
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip; }
T=$PWD/target; RES="-S src/main/res -S $T/ids"; PKGS=""
mkdir -p $T/classes $T/generated-sources/r $T/ids/values
for aar in $T/aar/*.aar; do
  d=${aar%.aar}; unzip -qo $aar -d $d
  if [ -f $d/classes.jar ]; then unzip -qo $d/classes.jar -d $T/classes; fi
  if [ -s $d/R.txt ]; then PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"; fi
  if [ -d $d/res ]; then
    RES="$RES -S $d/res"
    find $d/res -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  fi
done
# aapt 1 needs every @+id declared up front
{ echo '<resources>'; cat $T/aar/*/res/*/*.xml | grep -oE '@\+id/\w+' | sort -u |
  sed 's|@+id/\(.*\)|<item type="id" name="\1"/>|'; echo '</resources>'; } > $T/ids/values/ids.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW $RES \
  -J $T/generated-sources/r --extra-packages "${PKGS#:}" -F $T/resources.ap_

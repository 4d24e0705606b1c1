#!/usr/bin/env bash
# Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).
#   android-res.sh BASEDIR TARGETDIR APP_PACKAGE FRAMEWORK_RES_APK
# Needs: maven-dependency-plugin (copy-dependencies) to have copied the aars to TARGETDIR/aar/{main,test}/
#        Debian's aapt + android-framework-res (apt-get install aapt android-framework-res)
# Does:
#   1. classes.jar (+ libs/*.jar) of every main aar -> TARGETDIR/classes, of every test aar -> TARGETDIR/test-classes
#   2. aapt: R.java for APP_PACKAGE and for every aar's package (same ids, final constants: @BindView(R.id.x) and
#      "case R.id.x:" need constants)
#      -> TARGETDIR/generated-sources/r, and the compiled resources -> TARGETDIR/android/resources.ap_
set -euo pipefail
BASE=$1 T=$2 PKG=$3 FW=$4
AAR="$T/aar" OUT="$T/android" GEN="$T/generated-sources/r"
MANIFEST="$BASE/src/main/AndroidManifest.xml" RES="$BASE/src/main/res" ASSETS="$BASE/src/main/assets"
STUBRES="$BASE/stubs/libs/res"   # layouts and ids of the library stand-ins in stubs/libs
command -v aapt >/dev/null || { echo "android-res.sh: aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "android-res.sh: $FW missing: apt-get install android-framework-res" >&2; exit 1; }
mkdir -p "$OUT" "$GEN" "$T/classes" "$T/test-classes"

# 0. unzip each copied .aar next to itself (x/y/lib-1.0.aar -> x/y/lib-1.0/)
for f in $(find "$AAR" -name '*.aar' 2>/dev/null | sort); do
  [ -d "${f%.aar}" ] && [ "${f%.aar}" -nt "$f" ] && continue
  rm -rf "${f%.aar}" && unzip -qo "$f" -d "${f%.aar}"
  # aapt2-era values that aapt v1 rejects: <id name=".."/> and a format on an android: attr
  [ -d "${f%.aar}/res" ] && find "${f%.aar}/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
  # aapt v1 wants an id declared before "@id/x" uses it: "@+id/x" declares it wherever it is
  [ -d "${f%.aar}/res" ] && find "${f%.aar}/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
done
# aar roots = folders holding an AndroidManifest.xml, in a fixed order
aar_roots() { [ -d "$1" ] && find "$1" -name AndroidManifest.xml -printf '%h\n' | sort; return 0; }

# 1. library classes
extract_classes() { # $1 = aar/main or aar/test, $2 = destination
  local d stamp j
  for d in $(aar_roots "$1"); do
    stamp="$2/META-INF/aar-stamps/$(echo "${d#$AAR/}" | tr '/' '_')"
    [ -f "$stamp" ] && continue
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
    mkdir -p "$(dirname "$stamp")" && touch "$stamp"
  done
}
extract_classes "$AAR/main" "$T/classes"
extract_classes "$AAR/test" "$T/test-classes"

# 2. resources: skip aapt when nothing changed since the last run
APK="$OUT/resources.ap_"
if [ -f "$APK" ] && [ -f "$GEN/${PKG//.//}/R.java" ] && [ -z "$(find "$MANIFEST" "$RES" $( [ -d "$STUBRES" ] && echo "$STUBRES") "$AAR/main" $( [ -d "$ASSETS" ] && echo "$ASSETS") -newer "$APK" -print -quit 2>/dev/null)" ]; then
  echo "android-res.sh: resources up to date"; exit 0
fi
args=(package -f -m --auto-add-overlay
      -M "$MANIFEST" -I "$FW" -J "$GEN" -F "$APK.tmp")
[ -d "$RES" ] && args+=(-S "$RES")            # first -S wins: app resources override library ones
[ -d "$STUBRES" ] && args+=(-S "$STUBRES")
[ -d "$ASSETS" ] && args+=(-A "$ASSETS")
pkgs=()
for d in $(aar_roots "$AAR/main"); do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && pkgs+=("$p")
done
if [ ${#pkgs[@]} -gt 0 ]; then
  args+=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)")
fi
rm -rf "$GEN" && mkdir -p "$GEN"
aapt "${args[@]}"
mv "$APK.tmp" "$APK"
echo "android-res.sh: R for $PKG + ${#pkgs[@]} library packages, resources in $APK"

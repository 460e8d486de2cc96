#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after
# maven-dependency-plugin:build-classpath has written the list of resolved AAR
# files (all scopes, transitive, in Maven's resolution order) to
# target/aar-paths.txt.
#
#  1. explodes every AAR into target/aars/<file-name>/
#  2. unzips its classes.jar (+ libs/*.jar) into target/classes, so the classes
#     are on the compile AND test class path (Maven itself never puts an AAR there)
#  3. runs aapt (v1, Debian package "aapt") over the app's res/ + every AAR's res/
#     against the API-29 framework-res.apk from Debian's "android-framework-res":
#       - R.java for the app package and every library package (--extra-packages),
#         all with the same ids, into target/generated-sources/r
#       - target/resources.ap_ (binary resources + compiled manifest) that
#         Robolectric loads through com/android/tools/test_config.properties
#
# usage: android-res.sh BASEDIR BUILD_DIR
set -euo pipefail

BASE=$(cd "${1:?basedir}" && pwd)
OUT=${2:?build dir}
mkdir -p "$OUT"
OUT=$(cd "$OUT" && pwd)
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets
LIST=$OUT/aar-paths.txt
EXPLODED=$OUT/aars
CLASSES=$OUT/classes
GEN=$OUT/generated-sources/r
APK=$OUT/resources.ap_
STAMP=$OUT/aars/.stamp

command -v "$AAPT" >/dev/null || { echo "android-res: '$AAPT' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }
[ -f "$LIST" ] || { echo "android-res: $LIST missing (maven-dependency-plugin build-classpath must run first)" >&2; exit 1; }

# Up to date? (nothing in the AAR list, manifest, res/ or this script changed since the last run)
if [ -f "$STAMP" ] && [ -f "$APK" ] && [ -d "$GEN" ] && [ -f "$CLASSES/.aar-classes" ] \
   && [ -z "$(find "$LIST" "$MANIFEST" "$APP_RES" "$0" -newer "$STAMP" -print -quit 2>/dev/null)" ] \
   && { [ ! -d "$APP_ASSETS" ] || [ -z "$(find "$APP_ASSETS" -newer "$STAMP" -print -quit)" ]; }; then
  echo "android-res: up to date"
  exit 0
fi

t0=$(date +%s)
rm -rf "$EXPLODED" "$GEN" "$APK"
mkdir -p "$EXPLODED" "$GEN" "$CLASSES"

extract() { # zip dest [entries...]
  local zip=$1 dest=$2; shift 2
  if [ -z "${ANDROID_RES_USE_JAR:-}" ] && command -v unzip >/dev/null; then
    unzip -q -o "$zip" "$@" -d "$dest" 2>/dev/null || [ $? -eq 11 ]   # 11 = no matching entries
  else
    (cd "$dest" && jar xf "$zip" "$@")
  fi
}

res_args=()
pkgs=()
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
IFS=":" read -r -a aars < "$LIST" || true   # file has no trailing newline
n=0
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  d=$EXPLODED/$name
  mkdir -p "$d"
  extract "$aar" "$d"
  n=$((n+1))
  # library classes -> target/classes (compile + test class path)
  [ -f "$d/classes.jar" ] && extract "$d/classes.jar" "$CLASSES"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && extract "$j" "$CLASSES"; done
  # library resources -> aapt
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # AARs are built for aapt2; rewrite the two aapt2-only forms that aapt v1 rejects:
    #   <id name="x"/>                           -> <item type="id" name="x"/>
    #   <attr format="float" name="android:alpha"/> (inside declare-styleable) -> <attr name="android:alpha"/>
    find "$d/res" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r sed -E -i \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
    #   android:x="@id/later_in_file" (forward id reference) -> "@+id/later_in_file"
    find "$d/res" -type f -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
    res_args+=(-S "$d/res")
  fi
  # an R class for each library whose code can reference R: R.txt non-empty
  # (R.txt lists the library's own AND its dependencies' resources), or no R.txt but a res/
  need_r=no
  if [ -s "$d/R.txt" ]; then need_r=yes
  elif [ ! -f "$d/R.txt" ] && [ -d "$d/res" ]; then need_r=yes; fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1)
  if [ $need_r = yes ] && [ -n "$p" ] && [ "$p" != "$app_pkg" ] && [[ " ${pkgs[*]-} " != *" $p "* ]]; then
    pkgs+=("$p")
  fi
done
rm -f "$CLASSES/META-INF/MANIFEST.MF"
touch "$CLASSES/.aar-classes"

extra=$(IFS=':'; echo "${pkgs[*]-}")
asset_args=()
[ -d "$APP_ASSETS" ] && asset_args=(-A "$APP_ASSETS")

# app res/ first: with several -S, the leftmost definition of a resource wins and
# --auto-add-overlay adds what only the later (library) folders define.
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" \
  -S "$APP_RES" "${res_args[@]}" \
  "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  --extra-packages "$extra" \
  -F "$APK"

touch "$STAMP"
echo "android-res: $n AARs, $(( ${#res_args[@]} / 2 )) with res/, $(echo "$extra" | tr ':' '\n' | wc -l) library R packages, $(( $(date +%s) - t0 ))s -> $APK"

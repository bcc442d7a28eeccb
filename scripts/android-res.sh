#!/usr/bin/env bash
# Android resource step for a plain-Maven build (no Android SDK, no Gradle).
# Run by exec-maven-plugin in generate-sources, after dependency:build-classpath
# wrote the ordered list of AAR files (pom order, depth-first).
#
#   android-res.sh BASEDIR BUILD_DIR AAR_LIST_FILE [ANDROID_ALL_LIST_FILE]
#
#  1. unzips every AAR into BUILD_DIR/aars/<name>/ and extracts its classes.jar
#     (and libs/*.jar) into BUILD_DIR/classes, so kotlinc, javac and surefire see
#     them (the output directory heads every Maven class path);
#  2. rewrites the AARs' res/ into aapt v1 syntax (aapt1-compat.pl);
#  3. optionally (ANDROID_ALL_LIST_FILE given, ANDROID_FRAMEWORK_SUPPLEMENT=true)
#     builds BUILD_DIR/framework-supplement.apk: a stub "android" package holding,
#     at their real public ids, the framework resources that android-all's
#     android.R has and Debian's API-29 framework-res.apk lacks (android:lStar ...);
#  4. runs Debian's aapt once over the app's res/ plus every AAR's res/ (app first =
#     highest priority, --auto-add-overlay) against framework-res.apk (+ supplement),
#     generating R.java for the app package AND every AAR package (--extra-packages)
#     and the resource apk BUILD_DIR/resources.ap_ for Robolectric;
#  5. compiles the R classes into BUILD_DIR/classes;
#  6. writes BUILD_DIR/test-classes/com/android/tools/test_config.properties, which
#     Robolectric reads to find the resource apk, manifest, assets and R package.
set -euo pipefail

BASE=$(cd "$1" && pwd)
OUT=$(mkdir -p "$2" && cd "$2" && pwd)
LIST=$3
ALL_LIST=${4:-}
HERE=$(cd "$(dirname "$0")" && pwd)
MANIFEST=${ANDROID_MANIFEST:-$BASE/src/main/AndroidManifest.xml}
RES=${ANDROID_RES:-$BASE/src/main/res}
ASSETS=${ANDROID_ASSETS:-$BASE/src/main/assets}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

if ! command -v "$AAPT" >/dev/null 2>&1 || [ ! -f "$FRAMEWORK" ]; then
  echo "android-res.sh: needs Debian's aapt and framework-res.apk:" >&2
  echo "  apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

AARS=$OUT/aars
GEN=$OUT/generated-sources/r
MERGED_ASSETS=$OUT/merged-assets
CLASSES=$OUT/classes
TESTCFG=$OUT/test-classes/com/android/tools
rm -rf "$AARS" "$GEN" "$MERGED_ASSETS"
mkdir -p "$AARS" "$GEN" "$MERGED_ASSETS" "$CLASSES" "$TESTCFG"

# ---- 1. unpack AARs ------------------------------------------------------------
# library classes go into target/classes; remove the ones a previous run put there
# (a version change must not leave stale classes behind)
LST=$OUT/aar-classes.lst
if [ -f "$LST" ]; then (cd "$CLASSES" && xargs -d '\n' rm -f -- < "$LST"); fi
: > "$LST.new"
res_dirs=()
pkgs=()
for aar in $(tr ':' ' ' < "$LIST"); do      # build-classpath writes one ':'-separated line
  [ -f "$aar" ] || continue
  d=$AARS/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -Z1 "$j" | grep -v '/$' >> "$LST.new" || true
    unzip -q -o "$j" -d "$CLASSES"   # keeps META-INF/*.kotlin_module, which kotlinc needs
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_dirs+=("$d/res"); fi
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$MERGED_ASSETS/"; fi
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
  if [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
done
if [ -d "$ASSETS" ]; then cp -r "$ASSETS/." "$MERGED_ASSETS/"; fi
mv "$LST.new" "$LST"
# a module-info.class in target/classes would make surefire use the module path
rm -rf "$CLASSES/module-info.class" "$CLASSES/META-INF/versions" "$CLASSES/META-INF/MANIFEST.MF"

# ---- 2. aapt2-era syntax -> aapt v1 --------------------------------------------
if [ ${#res_dirs[@]} -gt 0 ]; then perl "$HERE/aapt1-compat.pl" "${res_dirs[@]}"; fi

# ---- 3. framework supplement (resources newer than API 29) ---------------------
inc_args=(-I "$FRAMEWORK")
rm -f "$OUT/framework-supplement.apk"
ALLJAR=""
if [ -n "$ALL_LIST" ] && [ -f "$ALL_LIST" ]; then ALLJAR=$(tr ':' '\n' < "$ALL_LIST" | grep android-all | head -1); fi
case "${ANDROID_FRAMEWORK_SUPPLEMENT:-false}" in 1|true|yes) ;; *) ALLJAR="" ;; esac
if [ -n "$ALLJAR" ]; then
  S=$OUT/framework-supplement
  rm -rf "$S"; mkdir -p "$S/res/values"
  "$AAPT" dump resources "$FRAMEWORK" | awk '/spec resource 0x/ {sub(/:$/,"",$4); print $4}' | sort -u > "$S/have.txt"
  classes=$(unzip -Z1 "$ALLJAR" 'android/R$*.class' | sed -e 's#/#.#g' -e 's#\.class$##')
  # shellcheck disable=SC2086
  javap -constants -cp "$ALLJAR" $classes > "$S/r.txt"
  awk -v have="$S/have.txt" '
    BEGIN { while ((getline l < have) > 0) got[l] = 1
            print "<resources>" }
    /class android\.R\$/ { t = $0; sub(/.*android\.R\$/, "", t); sub(/[ {].*/, "", t) }
    /public static final int [A-Za-z0-9_]+ = -?[0-9]+;/ {
      n = $5; v = $7; sub(/;/, "", v)
      if (t == "style") gsub(/_/, ".", n)
      if (("android:" t "/" n) in got) next
      id = sprintf("0x%08x", v + 0)
      if (t == "attr")          print "  <attr name=\"" n "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>"
      else if (t == "color")    print "  <color name=\"" n "\">#ff000000</color>"
      else if (t == "dimen")    print "  <dimen name=\"" n "\">0dp</dimen>"
      else if (t == "string")   print "  <string name=\"" n "\">" n "</string>"
      else if (t == "integer")  print "  <integer name=\"" n "\">0</integer>"
      else if (t == "bool")     print "  <bool name=\"" n "\">false</bool>"
      else if (t == "style")    print "  <style name=\"" n "\" parent=\"\"/>"
      else if (t == "drawable") print "  <item type=\"drawable\" name=\"" n "\">#00000000</item>"
      else next
      print "  <public type=\"" t "\" name=\"" n "\" id=\"" id "\"/>"
    }
    END { print "</resources>" }' "$S/r.txt" > "$S/res/values/supplement.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$S/AndroidManifest.xml"
  "$AAPT" package -f -x -M "$S/AndroidManifest.xml" -S "$S/res" -F "$OUT/framework-supplement.apk" 2>&1 \
    | { grep -v -e '^ResourceType W' -e '^warning: Package not found for resource #01' || true; } >&2
  inc_args+=(-I "$OUT/framework-supplement.apk")
fi

# ---- 4. aapt: R.java for app + libraries, resource apk ---------------------------
res_args=()
if [ -d "$RES" ]; then res_args+=(-S "$RES"); fi
for r in "${res_dirs[@]}"; do res_args+=(-S "$r"); done
app_pkg=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$app_pkg" | sort -u | paste -sd: -)

rm -f "$OUT/aapt.log"
if [ "${ANDROID_AAPT2:-false}" = true ]; then
  # alternative: Debian's aapt2 (2.19, same package): compile each res dir, link once.
  # -R overlays: later ones win, so dependencies first, dependents later, the app last.
  AAPT2=${AAPT2:-aapt2}
  FLAT=$OUT/flat; rm -rf "$FLAT"; mkdir -p "$FLAT"
  ov=()
  for ((i=${#res_dirs[@]}-1; i>=0; i--)); do
    z=$FLAT/$i.zip; "$AAPT2" compile --dir "${res_dirs[$i]}" -o "$z"; ov+=(-R "$z")
  done
  if [ -d "$RES" ]; then "$AAPT2" compile --dir "$RES" -o "$FLAT/app.zip"; ov+=(-R "$FLAT/app.zip"); fi
  "$AAPT2" link --auto-add-overlay "${inc_args[@]}" --manifest "$MANIFEST" -A "$MERGED_ASSETS" \
    --java "$GEN" ${extra:+--extra-packages "$extra"} -o "$OUT/resources.ap_" "${ov[@]}"
# (aapt's "ResourceType W ..." lines come from the supplement's sparse types: harmless)
elif ! "$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
    -M "$MANIFEST" "${inc_args[@]}" "${res_args[@]}" -A "$MERGED_ASSETS" \
    -J "$GEN" -F "$OUT/resources.ap_" ${extra:+--extra-packages "$extra"} 2> "$OUT/aapt.log"; then
  grep -v -e '^ResourceType W' -e '^warning: Package not found for resource #01' "$OUT/aapt.log" >&2; exit 1
fi
if [ -f "$OUT/aapt.log" ]; then
  grep -v -e '^ResourceType W' -e '^warning: Package not found for resource #01' "$OUT/aapt.log" >&2 || true
fi

# ---- 5. compile the R classes once, into target/classes (they are hundreds of MB of
#         source; neither kotlinc nor the main javac run need to read them again) --------
find "$GEN" -name R.java > "$OUT/r-files.txt"
javac -nowarn -proc:none -encoding UTF-8 -d "$CLASSES" @"$OUT/r-files.txt"

# ---- 6. Robolectric's test config -------------------------------------------------
cat > "$TESTCFG/test_config.properties" <<EOF
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$MANIFEST
android_merged_assets=$MERGED_ASSETS
android_custom_package=$app_pkg
EOF
echo "android-res.sh: ${#pkgs[@]} AARs, R for $app_pkg + $(printf '%s\n' "${pkgs[@]}" | sort -u | wc -l) library packages -> $OUT/resources.ap_"

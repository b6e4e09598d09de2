#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin), after
# maven-dependency-plugin has copied every .aar into target/aars/ (initialize phase).
#  0. unzips each .aar into target/aars/<group.artifact-version>/;
#  1. unzips each aar's classes.jar (and libs/*.jar) into target/classes so
#     javac, kotlinc and surefire/Robolectric see the library classes;
#  2. rewrites the fresh aar res for aapt v1 + API-29 framework (tools/aapt1-compat.py);
#  3. runs ONE aapt call: app res + every aar's res (--auto-add-overlay) + merged
#     assets, writing the app R.java and the binary resources apk (-F) with the same
#     ids; library R classes come from R.txt (tools/gen-lib-r.py; default) or from
#     aapt --extra-packages (R_MODE=extra, ~4x more R source, ~20 s slower);
#  4. writes com/android/tools/test_config.properties for Robolectric;
#  5. copies src/main/java to target/app-src, less the files (or folders, ending in /) named
#     in build-excluded.txt: the staged build compiles what is copied.
# Needs: aapt, /usr/share/android-framework-res/framework-res.apk, unzip, python3.
set -euo pipefail
BASEDIR=${1:-$(pwd)}
cd "$BASEDIR"
T=${2:-target}
AARS=$T/aars
GEN=$T/generated-sources/r
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p $T/classes "$GEN" $T/test-classes/com/android/tools
# Resources, library classes and R are made again only when an input is newer than the last run
stamp=$T/android-gen.stamp
if [ -f "$stamp" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml src/main/assets pom.xml tools -newer "$stamp" 2>/dev/null | head -1)" ]; then
  SKIP_RES=1
fi
if [ -z "${SKIP_RES:-}" ]; then
res_args=()
fix_res=()
pkgs=()
for aar in $(ls $AARS/*.aar 2>/dev/null | sort); do
  d=${aar%.aar}
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
    [ -d "$d/res" ] && fix_res+=("$d/res")
  fi
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -x 'META-INF/MANIFEST.MF' 'module-info.class' -d $T/classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/MANIFEST.MF' 'module-info.class' -d $T/classes; done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
# aapt v1 + API 29 framework cannot read some aapt2-era aar resources: rewrite the freshly unzipped ones
[ ${#fix_res[@]} -gt 0 ] && python3 "$(dirname "$0")/aapt1-compat.py" "$FRAMEWORK" $T/compat-res "${fix_res[@]}"
[ -d $T/compat-res/values ] && res_args+=(-S $T/compat-res)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
# aapt v1 takes one -A: merge library assets (e.g. time4j tz data) and app assets (app wins)
rm -rf $T/merged-assets; mkdir -p $T/merged-assets
for a in $AARS/*/assets; do [ -d "$a" ] && cp -r "$a"/. $T/merged-assets/; done
[ -d src/main/assets ] && cp -r src/main/assets/. $T/merged-assets/
assets=()
[ -n "$(ls -A $T/merged-assets)" ] && assets=(-A $T/merged-assets)
rm -rf "$GEN"; mkdir -p "$GEN" $T/r-txt
# R_MODE=txt (default): aapt writes the app R.java + R.txt; each library gets an R.java with only
#   the symbols of its own R.txt (values from the merged R.txt): 38 MB of R source instead of 167 MB with
# R_MODE=extra: aapt --extra-packages writes the full merged R into every library package.
if [ "${R_MODE:-txt}" = extra ]; then pkg_args=(${extra:+--extra-packages "$extra"}); else pkg_args=(--output-text-symbols $T/r-txt); fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" "${pkg_args[@]}" \
  -F $T/resources.ap_
if [ "${R_MODE:-txt}" != extra ]; then
  python3 "$(dirname "$0")/gen-lib-r.py" $T/r-txt/R.txt "$GEN" $(ls -d $AARS/*/ | sort)
fi
touch "$stamp"
fi
appkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_custom_package=$appkg
PROPS
rm -rf $T/app-src; cp -r src/main/java $T/app-src
# INCLUDE (comma-separated paths) keeps listed files in while they are being brought into the build
sed 's/#.*//' build-excluded.txt | while read -r f; do
  if [ -n "$f" ] && [[ ",${INCLUDE:-}," != *",$f,"* ]]; then rm -rf "$T/app-src/$f"; fi
done
echo "android-gen: $(echo "${pkgs[@]}" | wc -w) library res packages, R in $GEN"

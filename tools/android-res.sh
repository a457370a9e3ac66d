#!/usr/bin/env bash
# Runs in generate-sources, after maven-dependency-plugin copied the AARs to
# target/aar/main (compile+runtime scope) and target/aar/all (incl. test scope).
#  1. unzip each AAR; its classes.jar (+ libs/*.jar) go into target/classes
#     (test-only AARs: target/test-classes), so kotlinc, javac and surefire see them;
#  2. compile the app's res/ with every AAR's res/ (non-namespaced, like AGP) into one
#     resource table: target/android/resources.ap_ for Robolectric, and R.java for the
#     app package plus each AAR package (same ids) into target/android/gen.
# usage: android-res.sh <basedir> <builddir> <android framework: apk or android-all jar>
set -euo pipefail
base=$1; build=$2; fw=$3
aars=$build/aar; out=$build/android
rm -rf "$out" "$aars/x"; mkdir -p "$out/gen" "$aars/x" "$build/classes" "$build/test-classes"
res_args=(); pkgs=()
for aar in "$aars"/all/*.aar; do
  name=$(basename "$aar" .aar); d=$aars/x/$name
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml R.txt -d "$d" 2>/dev/null || true
  if [ -f "$aars/main/$name.aar" ]; then dest=$build/classes; else dest=$build/test-classes; fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    # keep META-INF/*.kotlin_module: without them kotlinc cannot see top-level functions
    unzip -q -o "$j" -d "$dest" 
  done
  [ -s "$d/R.txt" ] || continue          # no resources -> no R class referenced
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  if [ -d "$d/res" ]; then
    # aapt2-only shorthand <id name="x"/> -> aapt1 <item type="id" name="x"/>
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"( )?/>#<item type="id" name="\1"/>#g' {} +
    # Debian's framework-res.apk (API 29) lacks the attributes of API 30 and later: drop the folders
    # qualified for those levels (the base folders serve instead) and the lStar uses left in others.
    # Layouts stay: Glance's layout-v31/-v33 use no later attribute, and its API 31+ path (which
    # Robolectric's SDK 35 takes) names layouts that only those folders hold (box_start_top ...)
    find "$d/res" -maxdepth 1 -type d -regex '.*-v3[0-9]' ! -name 'layout-v3*' -exec rm -rf {} +
    { grep -rlZ 'android:lStar' "$d/res" || true; } | xargs -0 -r sed -i -E '/<item name="android:lStar">/d; /<attr name="android:lStar"\/>/d; s# android:lStar="[^"]*"##g'

    res_args+=(-S "$d/res")
  fi
done
rm -f "$build/classes/META-INF/MANIFEST.MF" "$build/test-classes/META-INF/MANIFEST.MF"
extra=$(IFS=:; echo "${pkgs[*]}")
# The app's assets (src/main/assets) go into the resource apk as an APK's assets/, where the
# AssetManager (and Robolectric's) finds them; so do the models wake-models.sh put in <builddir>/assets.
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")
[ -d "$build/assets" ] && asset_args+=(-A "$build/assets")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" "${asset_args[@]}" \
  -I "$fw" -J "$out/gen" -F "$out/resources.ap_" \
  ${extra:+--extra-packages "$extra"} --min-sdk-version 26 --target-sdk-version 34
echo "android-res: $(( ${#res_args[@]} / 2 )) AAR res dirs, R for ${#pkgs[@]} AAR packages"

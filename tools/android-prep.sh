#!/usr/bin/env bash
# Android resource/AAR preparation for a plain Maven build.
# Optional $1: a class path holding com.android.tools.build:manifest-merger (exec-maven-plugin passes <classpath/>);
# without it the app's own manifest is used unmerged.
# Inputs (env, set by exec-maven-plugin or a CI script):
#   BASEDIR (project dir), TARGET (build dir), APP_PACKAGE (R's package), APP_ID (application id), FRAMEWORK_RES
# Expects AARs already copied by maven-dependency-plugin (copy-dependencies, repository layout) into
#   $TARGET/aars/main/...   (compile+runtime scope)   $TARGET/aars/test/...   (test scope)
set -euo pipefail
BASEDIR=${BASEDIR:-$(pwd)}
TARGET=${TARGET:-$BASEDIR/target}
APP_PACKAGE=${APP_PACKAGE:?APP_PACKAGE required}
APP_ID=${APP_ID:-$APP_PACKAGE}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
OUT=$TARGET/android
GEN=$TARGET/generated-sources/r
mkdir -p "$OUT" "$GEN" "$TARGET/classes" "$TARGET/test-classes/com/android/tools"

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }

# maven-dependency-plugin copied the .aar files (it has no 'aar' unarchiver); explode each
# one next to itself: foo-1.0.aar -> foo-1.0.aar.d/ (skipped when already up to date)
explode() {
  [ -d "$1" ] || return 0
  find "$1" -name '*.aar' | sort | while read -r a; do
    if [ ! -d "$a.d" ] || [ "$a" -nt "$a.d" ]; then
      rm -rf "$a.d"; mkdir -p "$a.d"; unzip -qo "$a" -d "$a.d"
      # aapt (v1) rejects the short form <id name="x"/> used by newer AARs: rewrite to <item type="id" .../>
      if [ -d "$a.d/res" ]; then
        find "$a.d/res" -path '*/values*/*.xml' -exec sed -i -e 's#<id #<item type="id" #g' -e 's#</id>#</item>#g' {} +
      fi
    fi
  done
}
explode "$TARGET/aars/main"; explode "$TARGET/aars/test"
# AAR dirs = exploded dirs, sorted for a stable order
aar_dirs() { [ -d "$1" ] && find "$1" -type d -name '*.aar.d' | sort || true; }

# 1. classes.jar (+ libs/*.jar) of each AAR -> target/classes or target/test-classes
unzip_classes() { # $1 = aar root, $2 = destination
  for d in $(aar_dirs "$1"); do
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  done
}
unzip_classes "$TARGET/aars/main" "$TARGET/classes"
unzip_classes "$TARGET/aars/test" "$TARGET/test-classes"

# 2. resource dirs and package names of all AARs (test-scope ones too, e.g. androidx.test:core styles)
RES_ARGS=(-S "$BASEDIR/src/main/res")
PKGS=()
for d in $(aar_dirs "$TARGET/aars/main") $(aar_dirs "$TARGET/aars/test"); do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && PKGS+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

# 3. merged manifest: app manifest + main-scope AAR manifests (${applicationId} filled in)
MERGER_CP=$(printf '%s' "${1:-}" | tr ':' '\n' | grep -vE '/(androidx|android-all)/' | paste -sd: - || true)
if [ -n "$MERGER_CP" ]; then
  LIBS=$(for d in $(aar_dirs "$TARGET/aars/main"); do echo "$d/AndroidManifest.xml"; done | paste -sd: -)
  java -cp "$MERGER_CP" com.android.manifmerger.Merger --main "$BASEDIR/src/main/AndroidManifest.xml" \
    --libs "$LIBS" --property PACKAGE="$APP_ID" --out "$OUT/AndroidManifest.xml" --log WARNING
else
  sed -e "s/package=\"$APP_PACKAGE\"/package=\"$APP_ID\"/" -e "s/\${applicationId}/$APP_ID/g" \
    "$BASEDIR/src/main/AndroidManifest.xml" > "$OUT/AndroidManifest.xml"
fi

ASSET_ARGS=()
[ -d "$BASEDIR/src/main/assets" ] && ASSET_ARGS=(-A "$BASEDIR/src/main/assets")

# 4. one aapt run: R.java for app + every library package, and the resource APK
rm -rf "$GEN"; mkdir -p "$GEN"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$OUT/AndroidManifest.xml" -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  --custom-package "$APP_PACKAGE" --extra-packages "$EXTRA" \
  -J "$GEN" -F "$OUT/resources.ap_"

# 5. tell Robolectric where things are (read by org.robolectric.internal.DefaultManifestFactory)
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$OUT/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
android_merged_resources=$BASEDIR/src/main/res
android_merged_assets=$BASEDIR/src/main/assets
PROPS
echo "android-prep: $(echo "$EXTRA" | tr ':' '\n' | wc -l) library R packages, ${#RES_ARGS[@]} res args"

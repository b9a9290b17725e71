#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (it resolves them but puts none on a class path) and
#  - copies their classes (classes.jar + libs/*.jar) into CLASSES_DIR (compile/runtime/provided scope)
#    and/or TEST_CLASSES_DIR (test scope, e.g. androidx.test:monitor that robolectric brings);
#  - if APP_RES is set: makes their res/ digestible by aapt v1 (AarResFix.java) and runs aapt once for the
#    app + all libraries, writing R.java for the app package and each library package, and the resource apk.
# Env: AAR_LIST (output of dependency:list -DincludeTypes=aar -DoutputAbsoluteArtifactFilename=true; its order,
#      the declaration order, is the resource priority: consumers before their dependencies), AARS_DIR,
#      [CLASSES_DIR] [TEST_CLASSES_DIR]
#      [APP_RES APP_PACKAGE MANIFEST R_DIR RES_APK FRAMEWORK_RES [APP_ASSETS] [EXTRA_R_PACKAGES]]
set -euo pipefail
: "${AAR_LIST:?}" "${AARS_DIR:?}"
here=$(cd "$(dirname "$0")" && pwd)
command -v unzip >/dev/null || { echo "unzip not found: apt-get install unzip" >&2; exit 1; }
mkdir -p "$AARS_DIR"

if [ -n "${APP_RES:-}" ]; then
  : "${APP_PACKAGE:?}" "${MANIFEST:?}" "${R_DIR:?}" "${RES_APK:?}" "${FRAMEWORK_RES:?}"
  command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
  [ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }
  # public framework resources (type/name) aapt can link against; AarResFix strips/replaces what it lacks
  FW_LIST="$AARS_DIR/framework-resources.txt"
  if [ ! -s "$FW_LIST" ] || [ "$FRAMEWORK_RES" -nt "$FW_LIST" ]; then
    aapt dump resources "$FRAMEWORK_RES" 2>/dev/null \
      | sed -n 's/^ *spec resource 0x[0-9a-f]* android:\([a-z]*\/[A-Za-z0-9_.]*\): flags=0x4.*/\1/p' > "$FW_LIST"
  fi
  FW_API=$(aapt dump badging "$FRAMEWORK_RES" 2>/dev/null | sed -n "s/.*platformBuildVersionCode='\([0-9]*\)'.*/\1/p")
  FW_API=${FW_API:-29}
fi

res_args=(); pkgs=(); fix_dirs=(); n=0
# lines look like:   g:a:aar:v:scope:/abs/path.aar   (possibly followed by " -- module x")
while read -r line; do
  coords=${line%% *}
  IFS=: read -r g a type v scope path <<<"$coords"
  [ "$type" = aar ] || continue
  dir="$AARS_DIR/$g-$a"
  if [ ! -f "$dir/.stamp" ] || [ "$path" -nt "$dir/.stamp" ] || [ "$(cat "$dir/.stamp")" != "$v" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$path" -d "$dir"
    [ -d "$dir/res" ] && fix_dirs+=("$dir")
    echo "$v" > "$dir/.stamp"
  fi
  dest=""
  if [ "$scope" = test ]; then dest=${TEST_CLASSES_DIR:-}; else dest=${CLASSES_DIR:-}; fi
  if [ -n "$dest" ]; then
    mkdir -p "$dest"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -q -o "$jar" -d "$dest" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || true
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
  n=$((n+1))
done < <(grep -E '^\s+[^ ]+:[^ ]+:aar:' "$AAR_LIST")
echo "aar-prepare: $n AARs, ${#res_args[@]} -S args"
# AARs still built against the old support library get what jetifier does in Android's build (Jetify.java)
if [ -n "${CLASSES_DIR:-}" ] && [ -n "${JETIFY_CP:-}" ]; then
  java -cp "$JETIFY_CP" "$here/Jetify.java" "$CLASSES_DIR"
fi

[ -n "${APP_RES:-}" ] || exit 0

if [ ${#fix_dirs[@]} -gt 0 ]; then
  res_dirs=(); for d in "${fix_dirs[@]}"; do res_dirs+=("$d/res"); done
  java -DmaxApi="$FW_API" "$here/AarResFix.java" "$FW_LIST" "${res_dirs[@]}" \
    || { for d in "${fix_dirs[@]}"; do rm -f "$d/.stamp"; done; exit 1; }
fi
# the app's own res and manifest were written for aapt2 and a newer framework too: fix a copy
APP_RES_FIXED="$AARS_DIR/../app-res/res"; MANIFEST_FIXED="$AARS_DIR/../app-res/AndroidManifest.xml"
rm -rf "$AARS_DIR/../app-res"; mkdir -p "$APP_RES_FIXED"
cp -r "$APP_RES"/. "$APP_RES_FIXED"/; cp "$MANIFEST" "$MANIFEST_FIXED"
java -DmaxApi="$FW_API" "$here/AarResFix.java" "$FW_LIST" "$APP_RES_FIXED" "$MANIFEST_FIXED"

# EXTRA_R_PACKAGES (colon-separated): more packages that need an R class with the same ids, e.g. the packages
# of former library modules whose code imports their own R
extra=$(printf '%s\n' "${pkgs[@]}" ${EXTRA_R_PACKAGES:+$(tr : '\n' <<<"$EXTRA_R_PACKAGES")} \
  | grep -vx "$APP_PACKAGE" | awk 'NF && !seen[$0]++' | paste -sd: -)
assets=(); [ -n "${APP_ASSETS:-}" ] && [ -d "$APP_ASSETS" ] && assets=(-A "$APP_ASSETS")
rm -rf "$R_DIR"; mkdir -p "$R_DIR" "$(dirname "$RES_APK")"
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST_FIXED" -I "$FRAMEWORK_RES" \
  -S "$APP_RES_FIXED" "${res_args[@]}" "${assets[@]}" \
  -J "$R_DIR" -F "$RES_APK" \
  --extra-packages "$extra"

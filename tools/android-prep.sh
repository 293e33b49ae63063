#!/bin/sh
# Called by exec-maven-plugin (see pom.xml); needs unzip, sed, find, aapt.
#  env AAR_LIST    file written by dependency:build-classpath (includeTypes=aar): ':'-separated .aar paths
#      AAR_DIR     where each AAR is exploded (AAR_DIR/<artifactId>-<version>/)
#      CLASSES_DIR where each AAR's classes.jar (+ libs/*.jar) is unzipped (= on the class path)
#  optional, main only (aapt runs when MANIFEST is set):
#      MANIFEST APP_RES FRAMEWORK R_DIR APK_OUT [EXTRA_PACKAGES]
set -eu
mkdir -p "$AAR_DIR"
LIST=$(tr ':' '\n' < "$AAR_LIST" | grep '\.aar$' || true)

# ---- 1. explode AARs, put their classes on the class path ------------------
# AARs no longer in the dependency list: drop them; their classes are mixed into
# CLASSES_DIR, so wipe that too (everything gets re-extracted / recompiled).
for d in "$AAR_DIR"/*/; do
  [ -d "$d" ] || continue
  n=$(basename "$d")
  if ! printf '%s\n' "$LIST" | grep -q "/$n\.aar\$"; then
    echo "aar: dropped $n"
    rm -rf "$d" "$AAR_DIR/$n.stamp" "$CLASSES_DIR"
  fi
done
force=0
[ -n "$(ls -A "$CLASSES_DIR" 2>/dev/null)" ] || force=1      # class dir (re)created: extract all
mkdir -p "$CLASSES_DIR"
printf '%s\n' "$LIST" | while read -r aar; do
  [ -n "$aar" ] || continue
  n=$(basename "$aar" .aar)
  dir="$AAR_DIR/$n"
  if [ $force = 1 ] || [ ! -f "$dir.stamp" ] || [ "$aar" -nt "$dir.stamp" ]; then
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$CLASSES_DIR"
    done
    if [ -d "$dir/res" ]; then
      # aapt v1 cannot read some aapt2-era constructs found in AAR res:
      #  <id name="x"/>                         -> <item type="id" name="x"/>
      #  <attr format=".." name="android:x"/>   (re-declaring a framework attr's format) -> <attr name="android:x"/>
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i \
        -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
        -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
        -e 's|<attr name="\(android:[^"]*\)" format="[^"]*"|<attr name="\1"|g' {} +
      #  forward reference "@id/x" (x declared further down with @+id/x) -> "@+id/x"
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's|"@id/|"@+id/|g' {} +
    fi
    touch "$dir.stamp"
    echo "aar: $n"
  fi
done

[ -n "${MANIFEST:-}" ] || exit 0

# ---- 2. aapt v1 --------------------------------------------------------------
# src/main/assets (beside APP_RES) goes into the .ap_, where Robolectric's AssetManager reads it
ASSETS=$(dirname "$APP_RES")/assets; [ -d "$ASSETS" ] || ASSETS=

# Skip when nothing changed (keeps R.java timestamps => javac stays incremental).
if [ -f "$APK_OUT" ] && [ -d "$R_DIR" ] && \
   [ -z "$(find "$MANIFEST" "$APP_RES" ${ASSETS:+"$ASSETS"} "$AAR_DIR" "$0" -newer "$APK_OUT" -print 2>/dev/null | head -n1)" ]; then
  echo "aapt: resources up to date"
  exit 0
fi

pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }
APP_PKG=$(pkg_of "$MANIFEST")
set -- -S "$APP_RES"        # leftmost -S wins on conflicts: app res override library res
EXTRA="${EXTRA_PACKAGES:-}"
for d in "$AAR_DIR"/*/; do
  d=${d%/}
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && set -- "$@" -S "$d/res"
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(pkg_of "$d/AndroidManifest.xml")
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then
    case ":$EXTRA:" in *":$pkg:"*) ;; *) EXTRA="${EXTRA:+$EXTRA:}$pkg" ;; esac
  fi
done

TMP="$R_DIR.tmp"
rm -rf "$TMP"; mkdir -p "$TMP" "$R_DIR" "$(dirname "$APK_OUT")"
echo "aapt: app package $APP_PKG; --extra-packages $EXTRA"
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK" "$@" ${ASSETS:+-A "$ASSETS"} \
  -J "$TMP" ${EXTRA:+--extra-packages "$EXTRA"} \
  -F "$APK_OUT.tmp"
mv -f "$APK_OUT.tmp" "$APK_OUT"

# copy R.java files only when their content changed; drop stale ones
( cd "$TMP" && find . -name R.java ) | while read -r f; do
  cmp -s "$TMP/$f" "$R_DIR/$f" || { mkdir -p "$(dirname "$R_DIR/$f")"; cp "$TMP/$f" "$R_DIR/$f"; }
done
( cd "$R_DIR" && find . -name R.java ) | while read -r f; do
  [ -f "$TMP/$f" ] || rm -f "$R_DIR/$f"
done
rm -rf "$TMP"
echo "aapt: wrote $APK_OUT and $(find "$R_DIR" -name R.java | wc -l) R.java files"

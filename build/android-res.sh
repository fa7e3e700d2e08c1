#!/bin/bash
# Runs in generate-sources (exec-maven-plugin), after dependency:copy-dependencies put every AAR in target/aar-files/.
#  0. unzip each AAR -> target/aar/<name>/
#  1. AAR classes.jar (+ libs/*.jar) -> target/classes   (so javac and surefire/Robolectric see them)
#  2. "jetify" the few android.support refs of ARouter: runtime (target/classes) and compiler (target/apt), with ASM
#  3. aapt: app res + all AAR res, assets + pdf.js -> target/resources.apk + R.java (app pkg + every AAR pkg), R2.java
# usage: android-res.sh <basedir> <app.package> <asm.jar> <asm-commons.jar> <extra R packages, colon-separated> [<extra R2 packages, colon-separated>]
set -euo pipefail
B=$1; PKG=$2; ASM=$3; ASMC=$4; APP_EXTRA=${5:-}; R2_EXTRA=${6:-}
T=$B/target; AAR=$T/aar; GEN=$T/generated-sources/aapt; CLS=$T/classes
FW=/usr/share/android-framework-res/framework-res.apk
[ -f $FW ] || { echo "missing $FW: apt-get install aapt android-framework-res" >&2; exit 1; }
mkdir -p "$GEN" "$CLS" "$AAR"
RES=(); PKGS=()
for f in "$T"/aar-files/*.aar; do
  d=$AAR/$(basename "$f" .aar)/
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then   # new or changed AAR
    rm -rf "$d"; unzip -qo "$f" -d "$d"
    # aapt2-era values that aapt v1 rejects: bare <id name=".."/>, and format= on android: attrs in declare-styleable
    if [ -d "$d"res ]; then
      find "$d"res -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      # aapt2 allows forward @id/ refs (id declared later by @+id); aapt v1 does not
      find "$d"res -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$CLS"; done
  fi
  if [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ]; then RES+=(-S "$d"res); fi
  p=$(tr '\n' ' ' < "$d"AndroidManifest.xml | sed -n 's/.*package="\([^"]*\)".*/\1/p')
  # an R class only for libraries that have R symbols (R.txt non-empty); missing R.txt -> keep
  if [ -n "$p" ] && [ "$p" != "$PKG" ] && { [ ! -f "$d"R.txt ] || [ -s "$d"R.txt ]; }; then PKGS+=("$p"); fi
done
java -cp "$ASM:$ASMC" "$B/build/Jetify.java" "$CLS" "$T/apt"
# pdf.js (Debian's libjs-pdf) as the assets' pdfjs/ folder, links followed, source maps left out
PDFJS=/usr/share/javascript/pdf; GA=$T/generated-assets
[ -f $PDFJS/web/viewer.html ] || { echo "missing $PDFJS: apt-get install libjs-pdf" >&2; exit 1; }
if [ ! -f "$GA/pdfjs/web/viewer.html" ]; then
  (cd $PDFJS && find -L . -type f ! -name '*.map' | while read -r f; do
    mkdir -p "$GA/pdfjs/$(dirname "$f")"; cp -L "$f" "$GA/pdfjs/$f"; done)
  rm -f "$T/resources.apk"
fi
# skip aapt when nothing changed (keeps R.java timestamps, so javac can stay incremental)
if [ -f "$T/resources.apk" ] && [ -f "$GEN/${PKG//.//}/R2.java" ] && \
   [ -z "$(find "$B/src/main/res" "$B/src/main/assets" "$B/src/main/AndroidManifest.xml" "$T/aar-files" -newer "$T/resources.apk" | head -1)" ]; then
  echo "[aapt] up to date"; exit 0
fi
rm -rf "$GEN"; mkdir -p "$GEN"
EXTRA=$(printf '%s\n' "${PKGS[@]}" ${APP_EXTRA//:/ } | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$B/src/main/AndroidManifest.xml" \
  -S "$B/src/main/res" "${RES[@]}" -A "$B/src/main/assets" -A "$GA" \
  -I "$FW" \
  --extra-packages "$EXTRA" \
  -J "$GEN" -F "$T/resources.apk"
for P in $PKG ${R2_EXTRA//:/ }; do
  D=$GEN/${P//.//}
  sed 's/public final class R {/public final class R2 {/' "$D/R.java" > "$D/R2.java"
done

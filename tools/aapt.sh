#!/usr/bin/env bash
# Android resource step of the Maven build (bound to generate-sources by exec-maven-plugin).
#   usage: tools/aapt.sh <basedir> <build-dir>
# In:  <basedir>/src/main/AndroidManifest.xml, <basedir>/src/main/res, [<basedir>/src/main/assets],
#      <build-dir>/aar-files/<g>/<a>/<v>/*.aar        (dependency:copy-dependencies, main scopes)
#      <build-dir>/test-aar-files/<g>/<a>/<v>/*.aar   (dependency:copy-dependencies, test-only AARs)
#      <build-dir>/aar-order.txt                      (dependency:list of the AARs, class-path order)
# Also: unzips every AAR into <build-dir>/aars/<g>/<a>/<v>/ (test-only: <build-dir>/test-aars/...),
#      whose classes.jar the pom's antrun step then unzips into target/classes (target/test-classes).
# Out: <build-dir>/app-resources.ap_                  (resources.arsc + compiled XML + assets; read by Robolectric)
#      <build-dir>/generated-sources/aapt/<app>/R.java  (aapt -J) and <app>/BuildConfig.java
#      <build-dir>/generated-sources/aapt/<lib>/R.java  (one per AAR package, its R.txt symbols, final ids)
#      <build-dir>/aapt-symbols/R.txt, <build-dir>/aapt-command.txt
set -euo pipefail
BASEDIR=$(cd "$1" && pwd)
BUILD=$2
mkdir -p "$BUILD"; BUILD=$(cd "$BUILD" && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

bash "$BASEDIR/tools/install-build-deps.sh"

# --- unzip the AARs (always from scratch: no stale versions left behind) ---
unpack_all() {  # <dir with .aar files in repository layout> <dest>
  local from=$1 to=$2 f rel
  rm -rf "$to"; mkdir -p "$to"
  [ -d "$from" ] || return 0
  while IFS= read -r f; do
    rel=${f#"$from"/}
    mkdir -p "$to/$(dirname "$rel")"
    unzip -q -o "$f" -d "$to/$(dirname "$rel")"
  done < <(find "$from" -name '*.aar' | sort)
}
unpack_all "$BUILD/aar-files" "$BUILD/aars"
unpack_all "$BUILD/test-aar-files" "$BUILD/test-aars"

# --- AARs built on the old support library: point their classes at AndroidX (tools/Jetify.java) ---
for lib in com/alibaba/android/vlayout com/yanzhenjie/recyclerview-swipe io/github/scwang90/refresh-layout-kernel; do
  for jar in "$BUILD/aars/$lib"/*/classes.jar; do
    [ -f "$jar" ] && java -cp "$BUILD/jetify/*" "$BASEDIR/tools/Jetify.java" "$jar"
  done
done

# --- rewrite aapt2-only syntax in the AARs' values so that aapt v1 accepts it ---
#  <id name="x"/>                         -> <item type="id" name="x"/>      (lifecycle 2.3, savedstate 1.1)
#  <attr format="float" name="android:x"/> -> <attr name="android:x"/>       (constraintlayout 2.0.4)
find "$BUILD/aars" -path '*/res/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id( +)name="([^"]*)"( *)/>#<item type="id" name="\2"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
#  forward references "@id/x" to ids declared later in the same layout -> "@+id/x"   (material 1.4)
find "$BUILD/aars" -path '*/res/layout*/*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'

MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
GEN="$BUILD/generated-sources/aapt"
APK="$BUILD/app-resources.ap_"
AARS="$BUILD/aars"

# -S order = precedence (first wins): the app first, then the AARs in the order Maven resolved them
# (aar-order.txt, written by dependency:list); AARs missing from that list follow in path order.
res_args=(-S "$BASEDIR/src/main/res")
assets=()
[ -d "$BASEDIR/src/main/assets" ] && assets=(-A "$BASEDIR/src/main/assets")
declare -A seen=() rtxt=()
add_aar() {
  local d=$1 pkg
  [ -f "$d/AndroidManifest.xml" ] || return 0
  [ -z "${seen[$d]:-}" ] || return 0
  seen[$d]=1
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ]; then assets+=(-A "$d/assets"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  # the library's R class lists the symbols of its R.txt (none: no R class needed)
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then rtxt[$pkg]="${rtxt[$pkg]:-} $d/R.txt"; fi
}
if [ -f "$BUILD/aar-order.txt" ]; then
  # lines like "   androidx.appcompat:appcompat:aar:1.3.1:compile" (unpacked in repository layout)
  while IFS=: read -r g a t v _; do
    g=${g##* }
    [ "$t" = aar ] && add_aar "$AARS/${g//.//}/$a/$v"
  done < "$BUILD/aar-order.txt"
fi
while read -r m; do add_aar "$(dirname "$m")"; done < <(find "$AARS" -name AndroidManifest.xml ! -path '*/aapt/*' 2>/dev/null | sort)

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n1)
rm -rf "$GEN" "$BUILD/aapt-symbols"; mkdir -p "$GEN" "$BUILD/aapt-symbols"
cmd=(aapt package -f -m --auto-add-overlay --no-version-vectors
  -M "$MANIFEST" -I "$FRAMEWORK" "${res_args[@]}" "${assets[@]}"
  -J "$GEN" --output-text-symbols "$BUILD/aapt-symbols" -F "$APK")
printf '%q ' "${cmd[@]}" > "$BUILD/aapt-command.txt"; echo >> "$BUILD/aapt-command.txt"
"${cmd[@]}"

# BuildConfig, as AGP would generate it (skipped if the sources carry their own)
if ! find "$BASEDIR/src/main/java" -path "*/${app_pkg//.//}/BuildConfig.java" | grep -q .; then
  vcode=$(sed -n 's/.*android:versionCode="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n1)
  vname=$(sed -n 's/.*android:versionName="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n1)
  mkdir -p "$GEN/${app_pkg//.//}"
  cat > "$GEN/${app_pkg//.//}/BuildConfig.java" <<JAVA
/* Generated by tools/aapt.sh. */
package $app_pkg;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "$app_pkg";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = ${vcode:-1};
  public static final String VERSION_NAME = "${vname:-1.0}";
}
JAVA
fi

# one R per library package, from the final symbol table (ids match app-resources.ap_)
for pkg in "${!rtxt[@]}"; do
  [ "$pkg" = "$app_pkg" ] && continue
  mkdir -p "$GEN/${pkg//.//}"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" -f "$BASEDIR/tools/r-classes.awk" ${rtxt[$pkg]} "$BUILD/aapt-symbols/R.txt" > "$GEN/${pkg//.//}/R.java"
done

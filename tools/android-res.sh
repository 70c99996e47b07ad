#!/usr/bin/env bash
# Makes the AAR dependencies usable without Gradle. Run by exec-maven-plugin (phase initialize),
# after maven-dependency-plugin wrote the AAR lists target/aar-main.txt and target/aar-test.txt.
#  1. unpacks each AAR; its classes.jar (and libs/*.jar) go into target/classes
#     (test-only AARs into target/test-classes), so javac, kotlinc, kapt and surefire see them;
#  2. runs Debian's aapt (aapt1) over src/main/res + every AAR's res/ to generate R.java for the
#     app and for each library package that has resources, and a resource apk for Robolectric;
#  3. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
cd "$1"
T=${2:-target}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$T/aars" "$T/generated-sources/r"
# the app's classes from an earlier build would hide its sources from Dagger (kapt), which then
# generates no factories for them
rm -rf "$T/classes/io/dalnorio"
mkdir -p "$T/aars" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/android"

read_list() { tr ':' '\n' < "$1" | sed '/^$/d'; }
mapfile -t MAIN < <(read_list "$T/aar-main.txt")
mapfile -t ALL < <(read_list "$T/aar-test.txt")

res_dirs=()
pkgs=()
unpack() { # $1 = aar file, $2 = where its classes go
  local aar=$1 dest=$2 d
  d="$T/aars/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$d"
  # keep META-INF/*.kotlin_module: kotlinc needs them to find top-level functions (e.g. viewModelScope)
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$dest"; fi
  for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$dest"; fi; done
  rm -f "$dest/META-INF/MANIFEST.MF"
  if [ "$dest" = "$T/classes" ] && [ -d "$d/res" ]; then
    # aapt2-only forms that aapt1 rejects:
    #  <id name="x"/>                         -> <item type="id" name="x"/>  ("Found tag id where item is expected")
    #  <attr format="f" name="android:x"/>     -> <attr name="android:x"/>    ("Attribute "android:x" has already been defined")
    find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
      s/<id\s+name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
      s/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/<attr name="$1"/g;
      s/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/<attr name="$1"/g;' {} +
    #  forward references "@id/x" in layouts (aapt1: "No resource found that matches the given name") -> "@+id/x"
    find "$d/res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    res_dirs+=(-S "$d/res")
    local p
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
  return 0
}
for a in "${MAIN[@]}"; do unpack "$a" "$T/classes"; done
for a in "${ALL[@]}"; do
  case " ${MAIN[*]} " in *" $a "*) ;; *) unpack "$a" "$T/test-classes" ;; esac
done

# -S order = precedence (first wins): the app, then the libraries in Maven's dependency order.
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_dirs[@]}" \
  -I "$FW" \
  -J "$T/generated-sources/r" \
  -F "$T/android/resources.ap_"

# Library code (compiled against non-final R fields) reads e.g. androidx.appcompat.R$attr.x with
# getstatic, which the JVM also resolves in superclasses. So instead of aapt's --extra-packages
# (a full 2 MB copy of R.java per library package), each library package gets a tiny R whose nested
# classes extend the app's R classes.
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
APP_R="$T/generated-sources/r/${APP_PKG//.//}/R.java"
sed -i 's/public static final class /public static class /' "$APP_R"
mapfile -t types < <(sed -n 's/^ *public static class \([a-z_]*\) *{.*/\1/p' "$APP_R")
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$p" = "$APP_PKG" ] && continue
  f="$T/generated-sources/r/${p//.//}/R.java"
  mkdir -p "$(dirname "$f")"
  {
    echo "package $p;"
    echo "public final class R {"
    echo "  private R() {}"
    for t in "${types[@]}"; do echo "  public static final class $t extends $APP_PKG.R.$t {}"; done
    echo "}"
  } > "$f"
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/android/resources.ap_
android_custom_package=io.dalnorio.rightcar
PROPS

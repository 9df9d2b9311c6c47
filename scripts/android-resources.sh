#!/usr/bin/env bash
# Maven puts no AAR on a class path and runs no Android resource step. Called at generate-sources
# with the build directory: unpacks each AAR copied to <out>/aars, puts its classes on the class
# path (<out>/classes), links the app's and the libraries' resources with aapt into
# <out>/resources.ap_, writes the app's R and each library's R (with the app's ids) under
# <out>/generated-sources/r, and tells Robolectric where the linked resources are.
set -euo pipefail
out=$1
base=$(cd "$(dirname "$0")/.." && pwd)
unpacked=$out/aar-unpacked
gen=$out/generated-sources/r
rm -rf "$unpacked" "$gen"
mkdir -p "$unpacked" "$gen" "$out/classes"

res_args=()
libs=()
for aar in "$out"/aars/*.aar; do
  dir=$unpacked/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes"
  done
  if [ -d "$dir/res" ]; then
    # aapt 1 reads neither <id name=...> nor format= on android: attributes, nor @id/ before its +id.
    find "$dir/res" -name '*.xml' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*" (name="android:)/<attr \1/g' \
      -e 's/="@id\//="@+id\//g' {} +
    res_args+=(-S "$dir/res")
  fi
  [ -s "$dir/R.txt" ] && libs+=("$dir")
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$out/resources.ap_" --output-text-symbols "$out"

# Each library's R: the symbols its R.txt lists, with the values the app's link gave them.
for dir in "${libs[@]}"; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -z "$pkg" ] && continue
  [ "$pkg" = com.eva.scaner.android ] && continue
  mkdir -p "$gen/${pkg//.//}"
  awk -v pkg="$pkg" '
    NR == FNR { key = $2 " " $3; line[key] = $0; next }
    { key = $2 " " $3; if (key in line && !(key in seen)) { seen[key] = 1; types[$2] = types[$2] "\n" line[key] } }
    END {
      print "package " pkg ";\npublic final class R {"
      for (t in types) {
        print "  public static final class " t " {"
        n = split(types[t], rows, "\n")
        for (i = 1; i <= n; i++) {
          if (rows[i] == "") continue
          split(rows[i], f, " ")
          value = rows[i]; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", value)
          print "    public static " f[1] " " f[3] " = " value ";"
        }
        print "  }"
      }
      print "}"
    }' "$out/R.txt" "$dir/R.txt" > "$gen/${pkg//.//}/R.java"
done

mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.eva.scaner.android
PROPS

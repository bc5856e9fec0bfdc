#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources):
# 1. joins the classes of every AAR into target/android-libs.jar, which pom.xml puts on the
#    compilers' and the tests' class path (test-only AARs go to target/test-classes);
# 2. links src/main/res with the AARs' res/ through Debian's aapt 1, writing R for the app, for
#    ja.burhanrashid52.photoeditor and for each library package, and the resource file that
#    Robolectric loads (com/android/tools/test_config.properties on the test class path).
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
aars="$t/aars"
framework=/usr/share/android-framework-res/framework-res.apk
test_only="androidx.test.monitor"

# 1. classes (copy-dependencies put the AARs in target/aar-files)
if [ ! -f "$t/aar-classes.stamp" ] || [ "$base/pom.xml" -nt "$t/aar-classes.stamp" ]; then
  rm -rf "$aars"; mkdir -p "$aars"
  for f in "$t"/aar-files/*.aar; do
    unzip -qo "$f" -d "$aars/$(basename "$f" .aar)"
  done
  python3 "$base/scripts/join-classes.py" "$t/android-libs.jar" "$t/test-classes" "$test_only" "$aars"/*/
  touch "$t/aar-classes.stamp"
fi

# 2. resources
res_args=()
packages=()
work="$t/aar-res"
rm -rf "$work"; mkdir -p "$work"
for d in "$aars"/*/; do
  name=$(basename "$d")
  [[ " $test_only " == *" $name "* ]] && continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$work/$name"
    res_args+=(-S "$work/$name")
  fi
  # androidx.cardview.R is part of the sources, with fixed ids (res/values/public.xml keeps them).
  [ -n "$pkg" ] && [ "$pkg" != "androidx.cardview" ] && packages+=("$pkg")
done
# aapt 1 rejects what aapt 2 lets pass in these libraries: constraintlayout gives android:alpha and
# the like a format in several styleables (a second definition to aapt 1); lifecycle and others
# write <id name=".."/> for <item type="id" name=".."/>; two material layouts use an @id before it
# is declared.
sed -i 's/<attr format="[a-z|]*" name="android:/<attr name="android:/g' "$work"/androidx.constraintlayout.constraintlayout/values/values.xml
sed -i 's/<id name="/<item type="id" name="/g' "$work"/*/values/values.xml
sed -i 's/"@id\//"@+id\//g' "$work"/com.google.android.material.material/layout*/*.xml

packages+=(ja.burhanrashid52.photoeditor)
extra=$(IFS=:; echo "${packages[*]}")
mkdir -p "$t/generated-sources/r" "$t/android"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" \
  -I "$framework" \
  --extra-packages "$extra" \
  -J "$t/generated-sources/r" \
  -F "$t/android/resources.ap_"
python3 "$base/scripts/swap-types.py" "$t/android/resources.ap_" "$t/generated-sources/r"

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/android/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.brivenex.postermaker.cardmaker.art
EOF

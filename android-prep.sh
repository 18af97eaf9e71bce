#!/usr/bin/env bash
# Run by Maven: AAR classes into target/classes (androidx.lifecycle relocated to android.arch.*),
# one aapt run for R.java and the resource APK, and Robolectric's test_config.properties.
set -euo pipefail; shopt -s nullglob
M=src/main/AndroidManifest.xml T=$PWD/target
A=$T/aars C=$T/classes G=$T/generated-sources/r X=$T/aar-x
rm -rf "$X" "$G"; mkdir -p "$X/arch" "$C" "$G" "$T/test-classes/com/android/tools"
res=() pkgs=()
for aar in "$A"/*.aar "$A"/androidx.*.jar; do
  [[ $aar == *.jar ]] && { unzip -qo "$aar" -d "$X/arch"; continue; }
  d=$X/$(basename "$aar"); unzip -qo "$aar" -d "$d"
  case $d in */androidx.lifecycle.*|*/androidx.arch.core.*) out=$X/arch ;; *) out=$C ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
cat > "$X/Reloc.java" <<'EOF'
import java.nio.file.*; import org.objectweb.asm.*; import org.objectweb.asm.commons.*;
@SuppressWarnings("deprecation") public class Reloc { public static void main(String[] a) throws Exception {
  Remapper m = new Remapper() { public String map(String n) {
    return n.startsWith("androidx/lifecycle/") ? "android/arch/lifecycle/" + n.substring(19)
         : n.startsWith("androidx/arch/core/") ? "android/arch/core/" + n.substring(19) : n; } };
  for (Path p : (Iterable<Path>) Files.walk(Paths.get(a[0])).filter(f -> f.toString().endsWith(".class"))::iterator) {
    ClassReader r = new ClassReader(Files.readAllBytes(p)); ClassWriter w = new ClassWriter(0);
    r.accept(new ClassRemapper(w, m), 0);
    Path o = Paths.get(a[1], m.map(r.getClassName()) + ".class");
    Files.createDirectories(o.getParent()); Files.write(o, w.toByteArray()); } } }
EOF
java -cp "$(ls "$A"/org.ow2.asm.asm-[0-9]*.jar "$A"/org.ow2.asm.asm-commons-*.jar | paste -sd:)" "$X/Reloc.java" "$X/arch" "$C"
assets=$PWD/src/main/assets; [ -d "$assets" ] || assets=$T/empty-assets; mkdir -p "$assets"
aapt package -f -m --auto-add-overlay -M $M -S src/main/res "${res[@]}" -A "$assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" -J "$G" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/$M
android_merged_assets=$assets
android_resource_apk=$T/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $M | head -1)
EOF

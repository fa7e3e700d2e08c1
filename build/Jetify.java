/*
 * Command-line tool that walks each directory given as an argument and rewrites, in place, every
 * .class file that refers to android.support types. It remaps those references to AndroidX names
 * with ASM and prints how many files changed.
 */
import java.nio.file.*;
import java.util.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/** Minimal "jetifier": rewrites android.support type refs (as used by ARouter 1.5.2) to AndroidX, in place. */
public class Jetify {
  static final Map<String, String> MAP = new HashMap<>();
  static {
    MAP.put("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat");
    MAP.put("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat");
    MAP.put("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment");
  }
  public static void main(String[] a) throws Exception {
    Remapper r = new Remapper() {
      @Override public String map(String n) {
        // 27 is the length of "android/support/annotation/", so android/support/annotation/NonNull
        // becomes androidx/annotation/NonNull; other names go through the table or stay as they
        // are.
        if (n.startsWith("android/support/annotation/")) return "androidx/annotation/" + n.substring(27);
        return MAP.getOrDefault(n, n);
      }
      @Override public Object mapValue(Object v) {   // string constants, e.g. arouter-compiler's Consts.FRAGMENT_V4
        if (v instanceof String) {
          // Dotted class names held as string constants are looked up in slash form and returned
          // dotted: "android.support.v4.app.Fragment" becomes "androidx.fragment.app.Fragment".
          String s = MAP.get(((String) v).replace('.', '/'));
          if (s != null) return s.replace('/', '.');
        }
        return super.mapValue(v);
      }
    };
    byte[] needle = "android/support/".getBytes("UTF-8"), needle2 = "android.support.".getBytes("UTF-8");
    int[] n = {0};
    for (String dir : a)
    try (java.util.stream.Stream<Path> s = Files.walk(Paths.get(dir))) {
      for (Path p : (Iterable<Path>) s.filter(x -> x.toString().endsWith(".class"))::iterator) {
        byte[] b = Files.readAllBytes(p);
        // A cheap byte search runs first, so classes with neither spelling are never parsed.
        if (indexOf(b, needle) < 0 && indexOf(b, needle2) < 0) continue;
        ClassWriter w = new ClassWriter(0);
        new ClassReader(b).accept(new ClassRemapper(w, r), 0);
        byte[] o = w.toByteArray();
        // The output is compared with an unmapped ASM round trip of the same bytes rather than
        // with b, so differences from re-encoding alone don't count as a change.
        if (!Arrays.equals(new ClassWriter(0) {{ new ClassReader(b).accept(this, 0); }}.toByteArray(), o)) {
          Files.write(p, o);
          n[0]++;
        }
      }
    }
    System.out.println("[jetify] rewrote " + n[0] + " class(es)");
  }
  static int indexOf(byte[] h, byte[] n) {
    outer: for (int i = 0; i <= h.length - n.length; i++) { for (int j = 0; j < n.length; j++) if (h[i + j] != n[j]) continue outer; return i; }
    return -1;
  }
}

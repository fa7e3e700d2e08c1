/*
 * Answers ARouter's request for the classes of a package by scanning the test class loader's
 * resources instead of dex files. Each classpath root that holds the package's directory is read
 * as a directory or as a jar. Both branches add dotted class names to one set, so a class found on
 * two roots appears once. The method keeps no state, and each call rescans.
 */
package com.weldadex.logisticsdriver;

import android.content.Context;
import com.alibaba.android.arouter.utils.ClassUtils;
import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ARouter's LogisticsCenter.init() asks ClassUtils for every class in
 * com.alibaba.android.arouter.routes by opening the APK's dex files. Under Robolectric there is no dex:
 * list the classes of that package from the test classpath instead (directories and jars).
 */
@Implements(ClassUtils.class)
public class ShadowARouterClassUtils {
  /**
   * Only direct members of the package are returned. Subdirectories and subpackage entries are
   * left out, while nested class files such as Foo$Bar.class are kept.
   */
  @Implementation
  public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
    Set<String> out = new HashSet<>();
    // Resource names use slashes, so a.b.routes becomes a/b/routes. getResources yields one URL
    // for each classpath root that has that path.
    String path = packageName.replace('.', '/');
    Enumeration<URL> urls = ShadowARouterClassUtils.class.getClassLoader().getResources(path);
    while (urls.hasMoreElements()) {
      URL u = urls.nextElement();
      if ("file".equals(u.getProtocol())) {
        File[] files = new File(u.toURI()).listFiles();
        // listFiles gives null when the URL is not a readable directory; such a root adds nothing.
        if (files == null) continue;
        for (File f : files) {
          String n = f.getName();
          // The last six characters are ".class", so Foo.class becomes packageName + ".Foo".
          if (n.endsWith(".class")) out.add(packageName + "." + n.substring(0, n.length() - 6));
        }
      } else if ("jar".equals(u.getProtocol())) {
        JarURLConnection c = (JarURLConnection) u.openConnection();
        // Turning caching off gives this connection its own JarFile, so closing it below leaves no
        // shared cached instance closed.
        c.setUseCaches(false);
        try (JarFile jf = c.getJarFile()) {
          for (Enumeration<JarEntry> e = jf.entries(); e.hasMoreElements(); ) {
            String n = e.nextElement().getName();
            // Entry names hold the full path. With path a/b, "a/b/X.class" has no slash after
            // index 4 and is kept, while "a/b/sub/Y.class" is rejected.
            if (n.startsWith(path + "/") && n.endsWith(".class") && n.indexOf('/', path.length() + 1) < 0) {
              out.add(n.substring(0, n.length() - 6).replace('/', '.'));
            }
          }
        }
      }
    }
    return out;
  }
}

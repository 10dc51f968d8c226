/* Stand-in for the Open Source Physics resource loader (not served by any registry): a name such as
 * "./Lentes/x.gif" is looked for on the class path under each search path added, then as given. */
package org.opensourcephysics.tools;

import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.ImageIcon;

public class ResourceLoader {
  static private final List<String> searchPaths = new CopyOnWriteArrayList<String>();

  static public void addSearchPath(String path) { if (!searchPaths.contains(path)) searchPaths.add(path); }

  /** The icon of that name, or null when it is nowhere. */
  static public ImageIcon getIcon(String name) {
    // Looks only on the class path; the library's loader also reads files from disk.
    String path = name.startsWith("./") ? name.substring(2) : name;
    for (String prefix : searchPaths) {
      URL url = ResourceLoader.class.getClassLoader().getResource(prefix + path);
      if (url != null) return new ImageIcon(url);
    }
    URL url = ResourceLoader.class.getClassLoader().getResource(path);
    return url == null ? null : new ImageIcon(url);
  }
}

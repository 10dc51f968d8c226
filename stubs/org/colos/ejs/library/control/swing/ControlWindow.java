/* Stand-in for the EJS runtime library's windows (not served by any registry): a window asked to show while windows
 * are kept hidden shows when they no longer are. */
package org.colos.ejs.library.control.swing;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;

public abstract class ControlWindow extends ControlElement {
  static private volatile boolean keepHidden;
  static private final List<Window> waiting = new ArrayList<Window>();

  static public void setKeepHidden(boolean hidden) {
    keepHidden = hidden;
    if (!hidden) onSwing(() -> {
      for (Window window : waiting) window.setVisible(true);
      waiting.clear();
    });
  }

  protected void show(Window window, boolean visible) {
    if (visible && keepHidden) waiting.add(window);
    else window.setVisible(visible);
  }
}

/* Stand-in for the Open Source Physics runtime settings (not served by any registry). */
package org.opensourcephysics.display;

import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  static private boolean launcherMode;

  static public void setLookAndFeel(boolean decorate, String lookAndFeel) {
    JFrame.setDefaultLookAndFeelDecorated(decorate);
    try {
      UIManager.setLookAndFeel(lookAndFeel);
    } catch (Exception exc) { exc.printStackTrace(); }
  }

  static public void setLauncherMode(boolean mode) { launcherMode = mode; }

  static public boolean isLauncherMode() { return launcherMode; }
}

/* Stand-in for the EJS runtime library's View interface (not served by any registry): only what its callers use. */
package org.colos.ejs.library;

import java.awt.Component;

public interface View {
  void reset();
  void update();
  void resetTraces();
  void clearData();
  Component getComponent(String name);
}

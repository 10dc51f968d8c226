/* Stand-in for the EJS runtime library's menu (not served by any registry). */
package org.colos.ejs.library.control.swing;

import javax.swing.JMenu;

public class ControlMenu extends ControlButton {
  public ControlMenu() { super(new JMenu()); }
}

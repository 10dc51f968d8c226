/* Stand-in for the EJS runtime library's menu item (not served by any registry). */
package org.colos.ejs.library.control.swing;

import javax.swing.JMenuItem;

public class ControlMenuItem extends ControlButton {
  public ControlMenuItem() { super(new JMenuItem()); }
}

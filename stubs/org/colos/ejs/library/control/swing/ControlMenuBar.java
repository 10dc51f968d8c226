/* Stand-in for the EJS runtime library's menu bar (not served by any registry). */
package org.colos.ejs.library.control.swing;

import javax.swing.JMenuBar;

import org.colos.ejs.library.control.ControlElement;

public class ControlMenuBar extends ControlElement {
  private final JMenuBar menuBar = new JMenuBar();

  public Object getObject() { return menuBar; }
}

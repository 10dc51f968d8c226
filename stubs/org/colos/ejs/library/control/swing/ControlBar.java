/* Stand-in for the EJS runtime library's progress bar element (not served by any registry). */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

public class ControlBar extends ControlElement {
  private final JProgressBarDouble bar = new JProgressBarDouble();

  public Object getObject() { return bar; }

  protected void apply(String property, Object value) {
    switch (property) {
      case "variable": case "minimum": case "maximum": bar.setDouble(property, toDouble(value)); break;
      case "format": bar.setFormat(toText(value)); break;
      default: super.apply(property, value);
    }
  }
}

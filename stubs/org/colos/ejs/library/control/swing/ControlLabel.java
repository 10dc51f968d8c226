/* Stand-in for the EJS runtime library's label (not served by any registry). */
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.colos.ejs.library.control.ControlElement;

public class ControlLabel extends ControlElement {
  private final JLabel label = new JLabel();

  public Object getObject() { return label; }

  protected void apply(String property, Object value) {
    switch (property) {
      case "text": label.setText(toText(value)); break;
      case "alignment":
        label.setHorizontalAlignment("RIGHT".equals(value) ? SwingConstants.RIGHT : "LEFT".equals(value) ? SwingConstants.LEFT : SwingConstants.CENTER);
        break;
      case "background": label.setOpaque(true); super.apply(property, value); break;
      default: super.apply(property, value);
    }
  }
}

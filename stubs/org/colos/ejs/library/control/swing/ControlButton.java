/* Stand-in for the EJS runtime library's button element (not served by any registry); also the base of the menu
 * elements, which are buttons too. */
package org.colos.ejs.library.control.swing;

import javax.swing.AbstractButton;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlButton extends ControlElement {
  protected final AbstractButton button;

  public ControlButton() { this(new JButton()); }

  protected ControlButton(AbstractButton button) {
    this.button = button;
    button.addActionListener(event -> pressed());
  }

  protected void pressed() { act("action"); }

  public Object getObject() { return button; }

  protected void apply(String property, Object value) {
    switch (property) {
      case "text": button.setText(toText(value)); break;
      case "image": button.setIcon(ResourceLoader.getIcon(toText(value))); break;
      default: super.apply(property, value);
    }
  }
}

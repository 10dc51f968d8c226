/* Stand-in for the EJS runtime library's slider (not served by any registry): the user's moves go to its variable
 * and run its action. */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();
  private boolean setting;

  public ControlSlider() {
    slider.addChangeListener(event -> { if (!setting) variableChanged(slider.getDoubleValue()); });
  }

  public Object getObject() { return slider; }

  protected void apply(String property, Object value) {
    setting = true;
    switch (property) {
      case "variable": if (!slider.getValueIsAdjusting()) slider.setDoubleValue(toDouble(value)); break;
      case "minimum": slider.setDoubleMinimum(toDouble(value)); break;
      case "maximum": slider.setDoubleMaximum(toDouble(value)); break;
      case "ticks": break;
      default: super.apply(property, value);
    }
    setting = false;
  }
}

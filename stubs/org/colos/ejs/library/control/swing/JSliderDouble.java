/* Stand-in for the EJS runtime library's slider of doubles (not served by any registry): a JSlider of 1000 steps
 * between a double minimum and maximum. */
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

public class JSliderDouble extends JSlider {
  private static final int STEPS = 1000;
  private double minimum = 0, maximum = 1;

  public JSliderDouble() { super(0, STEPS, 0); }

  public void setDoubleMinimum(double minimum) {
    double value = getDoubleValue();
    this.minimum = minimum;
    setDoubleValue(value);
  }

  public void setDoubleMaximum(double maximum) {
    double value = getDoubleValue();
    this.maximum = maximum;
    setDoubleValue(value);
  }

  public double getDoubleValue() { return minimum + (maximum - minimum) * getValue() / STEPS; }

  public void setDoubleValue(double value) { setValue((int) Math.round((value - minimum) / (maximum - minimum) * STEPS)); }
}

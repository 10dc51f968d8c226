/* Stand-in for the EJS runtime library's progress bar of doubles (not served by any registry): a JProgressBar of 1000
 * steps whose string is the value through a DecimalFormat pattern. */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JProgressBar;

public class JProgressBarDouble extends JProgressBar {
  private double minimum = 0, maximum = 1, value = 0;
  private DecimalFormat format = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));

  public JProgressBarDouble() {
    super(0, 1000);
    setStringPainted(true);
  }

  public void setDouble(String which, double number) {
    if (which.equals("minimum")) minimum = number;
    else if (which.equals("maximum")) maximum = number;
    else value = number;
    setValue(maximum > minimum ? (int) Math.round(1000 * (value - minimum) / (maximum - minimum)) : 0);
    setString(format.format(value));
  }

  public void setFormat(String pattern) {
    format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
    setString(format.format(value));
  }
}

/* Stand-in for the EJS runtime library's plotting panel element (not served by any registry). */
package org.colos.ejs.library.control.swing;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlPlottingPanel extends ControlDrawingPanel {
  public ControlPlottingPanel() { super(new PlottingPanel2D()); }

  protected void apply(String property, Object value) {
    PlottingPanel2D plot = (PlottingPanel2D) panel;
    switch (property) {
      case "autoscaleX": plot.setAutoscaleX(toBoolean(value)); break;
      case "autoscaleY": plot.setAutoscaleY(toBoolean(value)); break;
      case "xMarginPercentage": plot.setXMarginPercentage(toDouble(value)); break;
      case "yMarginPercentage": plot.setYMarginPercentage(toDouble(value)); break;
      case "title": plot.setTitle(toText(value)); break;
      case "titleX": plot.setTitleX(toText(value)); break;
      case "titleY": plot.setTitleY(toText(value)); break;
      default: super.apply(property, value);
    }
  }
}

/* Stand-in for the EJS runtime library's plotting panel element (not served by any registry). */
package org.colos.ejs.library.control.swing;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlPlottingPanel extends ControlDrawingPanel {
  private boolean autoscaleX, autoscaleY;
  private double marginX, marginY;
  private String title = "", titleX = "", titleY = "";

  public ControlPlottingPanel() { super(new PlottingPanel2D()); }

  protected void apply(String property, Object value) {
    PlottingPanel2D plot = (PlottingPanel2D) panel;
    switch (property) {
      case "autoscaleX": autoscaleX = toBoolean(value); plot.setAutoscale(autoscaleX, autoscaleY); break;
      case "autoscaleY": autoscaleY = toBoolean(value); plot.setAutoscale(autoscaleX, autoscaleY); break;
      case "xMarginPercentage": marginX = toDouble(value); plot.setMarginPercentage(marginX, marginY); break;
      case "yMarginPercentage": marginY = toDouble(value); plot.setMarginPercentage(marginX, marginY); break;
      case "title": title = toText(value); plot.setTitles(title, titleX, titleY); break;
      case "titleX": titleX = toText(value); plot.setTitles(title, titleX, titleY); break;
      case "titleY": titleY = toText(value); plot.setTitles(title, titleX, titleY); break;
      default: super.apply(property, value);
    }
  }
}

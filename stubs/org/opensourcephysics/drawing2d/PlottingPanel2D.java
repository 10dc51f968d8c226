/* Stand-in for the Open Source Physics plotting panel (not served by any registry): axes with titles around the
 * traces; an autoscaled axis spans the visible traces' points plus its margin, and takes in the limit given. */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.opensourcephysics.displayejs.InteractiveTrace;

public class PlottingPanel2D extends DrawingPanel2D {
  private static final int LEFT = 60, TOP = 30, RIGHT = 20, BOTTOM = 45;
  private boolean autoscaleX, autoscaleY;
  private final Map<String, Double> limits = new HashMap<String, Double>();
  private double marginX, marginY;
  private String title = "", titleX = "", titleY = "";

  public void setAutoscaleX(boolean autoscale) { autoscaleX = autoscale; repaint(); }
  public void setAutoscaleY(boolean autoscale) { autoscaleY = autoscale; repaint(); }
  public void setXMarginPercentage(double percentage) { marginX = percentage / 100; repaint(); }
  public void setYMarginPercentage(double percentage) { marginY = percentage / 100; repaint(); }
  public void setTitle(String title) { this.title = title; repaint(); }
  public void setTitleX(String title) { titleX = title; repaint(); }
  public void setTitleY(String title) { titleY = title; repaint(); }

  public void setRange(String which, double value) {
    limits.put(which, value);
    super.setRange(which, value);
  }

  protected int[] plotArea() { return new int[] {LEFT, TOP, getWidth() - LEFT - RIGHT, getHeight() - TOP - BOTTOM}; }

  private void autoscale() {
    double x0 = Double.POSITIVE_INFINITY, x1 = Double.NEGATIVE_INFINITY, y0 = x0, y1 = x1;
    for (Element element : elements)
      if (element.isVisible() && element instanceof InteractiveTrace)
        for (double[] p : ((InteractiveTrace) element).getPoints()) {
          x0 = Math.min(x0, p[0]); x1 = Math.max(x1, p[0]);
          y0 = Math.min(y0, p[1]); y1 = Math.max(y1, p[1]);
        }
    if (x0 > x1) return;
    if (autoscaleX) { double[] r = scale(x0, x1, marginX, limits.get("minimumX"), limits.get("maximumX")); xmin = r[0]; xmax = r[1]; }
    if (autoscaleY) { double[] r = scale(y0, y1, marginY, limits.get("minimumY"), limits.get("maximumY")); ymin = r[0]; ymax = r[1]; }
  }

  private static double[] scale(double low, double high, double margin, Double limitLow, Double limitHigh) {
    if (limitLow != null) low = Math.min(low, limitLow);
    if (limitHigh != null) high = Math.max(high, limitHigh);
    double extra = high > low ? (high - low) * margin / 2 : 1;
    return new double[] {low - extra, high + extra};
  }

  protected void paintComponent(Graphics g) {
    autoscale();
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g;
    int[] a = plotArea();
    DecimalFormat number = new DecimalFormat("0.###", DecimalFormatSymbols.getInstance(Locale.US));
    g2.setColor(Color.BLACK);
    g2.drawRect(a[0], a[1], a[2], a[3]);
    // Only the four range ends are printed here, with no tick marks between them, whereas the
    // library's plotting panels draw labelled ticks along each axis.
    g2.drawString(number.format(xmin), a[0], a[1] + a[3] + 15);
    g2.drawString(number.format(xmax), a[0] + a[2] - 30, a[1] + a[3] + 15);
    g2.drawString(number.format(ymin), 5, a[1] + a[3]);
    g2.drawString(number.format(ymax), 5, a[1] + 10);
    g2.drawString(title, a[0] + a[2] / 2 - g2.getFontMetrics().stringWidth(title) / 2, 20);
    g2.drawString(titleX, a[0] + a[2] / 2 - g2.getFontMetrics().stringWidth(titleX) / 2, getHeight() - 10);
    g2.rotate(-Math.PI / 2);
    g2.drawString(titleY, -(a[1] + a[3] / 2 + g2.getFontMetrics().stringWidth(titleY) / 2), 25);
    g2.rotate(Math.PI / 2);
    if (xmin < 0 && xmax > 0) g2.drawLine((int) xToPix(0), a[1], (int) xToPix(0), a[1] + a[3]);
    if (ymin < 0 && ymax > 0) g2.drawLine(a[0], (int) yToPix(0), a[0] + a[2], (int) yToPix(0));
  }
}

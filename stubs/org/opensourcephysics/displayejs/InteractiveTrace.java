/* Stand-in for the Open Source Physics trace (not served by any registry): the points added, the last maxPoints of
 * them, joined or as square markers; with norepeat a point equal to the last one is skipped. */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

public class InteractiveTrace extends Element {
  private final List<double[]> points = new ArrayList<double[]>();
  private int maxPoints = 0;
  private boolean noRepeat, connected = true;
  private double markerSize = 1;
  private Color color = Color.BLACK, markerColor = Color.BLUE;

  public void setMaxPoints(int max) { maxPoints = max; trim(); }
  public void setNoRepeat(boolean noRepeat) { this.noRepeat = noRepeat; }
  public void setConnected(boolean connected) { this.connected = connected; repaint(); }
  public void setMarkerSize(double size) { markerSize = size; repaint(); }
  public void setMarkerColor(Color color) { markerColor = color; repaint(); }

  public synchronized void addPoint(double px, double py) {
    if (noRepeat && !points.isEmpty()) {
      double[] last = points.get(points.size() - 1);
      if (last[0] == px && last[1] == py) return;
    }
    points.add(new double[] {px, py});
    trim();
    repaint();
  }

  private synchronized void trim() {
    while (maxPoints > 0 && points.size() > maxPoints) points.remove(0);
  }

  public synchronized void clear() { points.clear(); repaint(); }

  public synchronized List<double[]> getPoints() { return new ArrayList<double[]>(points); }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    List<double[]> copy = getPoints();
    double[] previous = null;
    for (double[] p : copy) {
      double px = panel.xToPix(p[0]), py = panel.yToPix(p[1]);
      if (connected && previous != null) {
        g.setColor(color);
        g.draw(new Line2D.Double(panel.xToPix(previous[0]), panel.yToPix(previous[1]), px, py));
      } else if (!connected) {
        double half = 2 * markerSize;
        g.setColor(markerColor);
        g.fill(new Rectangle2D.Double(px - half, py - half, 2 * half, 2 * half));
      }
      previous = p;
    }
  }
}

/* Stand-in for the Open Source Physics arrow (not served by any registry): from x,y by sizeX,sizeY, with a head. */
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

public class InteractiveArrow extends Element {
  private Color color = Color.BLACK;
  private float stroke = 1;

  public void setColor(Color color) { this.color = color; repaint(); }
  public void setStroke(float stroke) { this.stroke = stroke; repaint(); }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    double x0 = panel.xToPix(x), y0 = panel.yToPix(y), x1 = panel.xToPix(x + sizeX), y1 = panel.yToPix(y + sizeY);
    g.setColor(color);
    g.setStroke(new BasicStroke(stroke));
    g.draw(new Line2D.Double(x0, y0, x1, y1));
    double angle = Math.atan2(y1 - y0, x1 - x0), head = 4 + 2 * stroke;
    for (double side : new double[] {-0.5, 0.5})
      g.draw(new Line2D.Double(x1, y1, x1 - head * Math.cos(angle + side), y1 - head * Math.sin(angle + side)));
  }
}

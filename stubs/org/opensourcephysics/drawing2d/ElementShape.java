/* Stand-in for the Open Source Physics shape element (not served by any registry): a rectangle centred at x,y. */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public class ElementShape extends Element {
  private Color fillColor = Color.BLUE, lineColor = Color.BLACK;
  private boolean drawingLines = true;

  public void setFillColor(Color color) { fillColor = color; repaint(); }
  public void setDrawingLines(boolean lines) { drawingLines = lines; repaint(); }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    double w = Math.abs(sizeX) * panel.xPixPerUnit(), h = Math.abs(sizeY) * panel.yPixPerUnit();
    Rectangle2D rectangle = new Rectangle2D.Double(panel.xToPix(x) - w / 2, panel.yToPix(y) - h / 2, w, h);
    g.setColor(fillColor);
    g.fill(rectangle);
    if (drawingLines) {
      g.setColor(lineColor);
      g.draw(rectangle);
    }
  }
}

/* Stand-in for the Open Source Physics drawing elements (not served by any registry): something drawn on a
 * DrawingPanel2D at x,y in the panel's world units, sizeX by sizeY. */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;

public abstract class Element {
  protected double x, y, sizeX = 1, sizeY = 1;
  protected boolean visible = true;
  protected DrawingPanel2D panel;

  public void setX(double x) { this.x = x; repaint(); }
  public void setY(double y) { this.y = y; repaint(); }
  public void setSizeX(double sizeX) { this.sizeX = sizeX; repaint(); }
  public void setSizeY(double sizeY) { this.sizeY = sizeY; repaint(); }
  public void setVisible(boolean visible) { this.visible = visible; repaint(); }
  public boolean isVisible() { return visible; }

  protected void repaint() { if (panel != null) panel.repaint(); }

  public abstract void draw(DrawingPanel2D panel, Graphics2D g);
}

/* Stand-in for the Open Source Physics image element (not served by any registry): an image centred at x,y that
 * fills sizeX by sizeY. */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Image;

public class ElementImage extends Element {
  private volatile Image image;

  public void setImage(Image image) {
    this.image = image;
    repaint();
  }

  public Image getImage() { return image; }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    Image current = image;
    if (current == null) return;
    double w = Math.abs(sizeX) * panel.xPixPerUnit(), h = Math.abs(sizeY) * panel.yPixPerUnit();
    g.drawImage(current, (int) Math.round(panel.xToPix(x) - w / 2), (int) Math.round(panel.yToPix(y) - h / 2),
        (int) Math.round(w), (int) Math.round(h), null);
  }
}

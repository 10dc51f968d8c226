/* Stand-in for the Open Source Physics drawing panel (not served by any registry): a panel with fixed world ranges
 * that draws its elements in the order they were added. */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {
  protected double xmin = -1, xmax = 1, ymin = -1, ymax = 1;
  protected final List<Element> elements = new CopyOnWriteArrayList<Element>();

  public void addElement(Element element) {
    element.panel = this;
    elements.add(element);
    repaint();
  }

  public List<Element> getElements() { return elements; }

  public void setRange(String which, double value) {
    switch (which) {
      case "minimumX": xmin = value; break;
      case "maximumX": xmax = value; break;
      case "minimumY": ymin = value; break;
      default: ymax = value;
    }
    repaint();
  }

  /** The rectangle the world ranges fill: the whole panel here. */
  protected int[] plotArea() { return new int[] {0, 0, getWidth(), getHeight()}; }

  public double xToPix(double x) { int[] a = plotArea(); return a[0] + (x - xmin) / (xmax - xmin) * a[2]; }
  public double yToPix(double y) { int[] a = plotArea(); return a[1] + (ymax - y) / (ymax - ymin) * a[3]; }
  public double xPixPerUnit() { return plotArea()[2] / (xmax - xmin); }
  public double yPixPerUnit() { return plotArea()[3] / (ymax - ymin); }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Element element : elements) if (element.isVisible()) element.draw(this, (Graphics2D) g2.create());
  }
}

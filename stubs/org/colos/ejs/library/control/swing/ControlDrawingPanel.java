/* Stand-in for the EJS runtime library's drawing panel element (not served by any registry): fixed world ranges;
 * its children are drawn on it. */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

public class ControlDrawingPanel extends ControlElement {
  protected final DrawingPanel2D panel;

  public ControlDrawingPanel() { this(new DrawingPanel2D()); }

  protected ControlDrawingPanel(DrawingPanel2D panel) { this.panel = panel; }

  public Object getObject() { return panel; }

  protected void addChild(ControlElement child, String position) { panel.addElement((Element) child.getObject()); }

  protected void apply(String property, Object value) {
    if (property.matches("(minimum|maximum)[XY]")) panel.setRange(property, toDouble(value));
    else super.apply(property, value);
  }
}

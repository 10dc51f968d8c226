/* Stand-in for the EJS runtime library's shape element (not served by any registry): rectangles only. */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlDrawable;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.ElementShape;

public class ControlShape2D extends ControlDrawable {
  private final ElementShape shape = new ElementShape();

  protected Element getElement() { return shape; }

  protected void apply(String property, Object value) {
    if (property.equals("fillColor") && toColor(value) != null) shape.setFillColor(toColor(value));
    else if (property.equals("drawingLines")) shape.setDrawingLines(toBoolean(value));
    else super.apply(property, value);
  }
}

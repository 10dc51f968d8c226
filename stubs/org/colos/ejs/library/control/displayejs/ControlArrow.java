/* Stand-in for the EJS runtime library's arrow element (not served by any registry). */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlDrawable;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.drawing2d.Element;

public class ControlArrow extends ControlDrawable {
  private final InteractiveArrow arrow = new InteractiveArrow();

  protected Element getElement() { return arrow; }

  protected void apply(String property, Object value) {
    if (property.equals("color") && toColor(value) != null) arrow.setColor(toColor(value));
    else if (property.equals("stroke")) arrow.setStroke((float) toDouble(value));
    else super.apply(property, value);
  }
}

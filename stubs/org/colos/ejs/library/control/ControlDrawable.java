/* Stand-in for the EJS runtime library's drawable elements (not served by any registry): the position, size and
 * visibility of an element drawn on a drawing panel. */
package org.colos.ejs.library.control;

import org.opensourcephysics.drawing2d.Element;

public abstract class ControlDrawable extends ControlElement {
  protected abstract Element getElement();

  public Object getObject() { return getElement(); }

  protected void apply(String property, Object value) {
    Element element = getElement();
    switch (property.toLowerCase()) {
      case "x": element.setX(toDouble(value)); break;
      case "y": element.setY(toDouble(value)); break;
      case "sizex": element.setSizeX(toDouble(value)); break;
      case "sizey": element.setSizeY(toDouble(value)); break;
      case "visible": element.setVisible(toBoolean(value)); break;
      default:
    }
  }
}

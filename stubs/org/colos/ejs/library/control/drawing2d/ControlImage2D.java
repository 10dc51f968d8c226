/* Stand-in for the EJS runtime library's image element (not served by any registry). */
package org.colos.ejs.library.control.drawing2d;

import javax.swing.ImageIcon;

import org.colos.ejs.library.control.ControlDrawable;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlImage2D extends ControlDrawable {
  private final ElementImage image = new ElementImage();

  protected Element getElement() { return image; }

  protected void apply(String property, Object value) {
    if (property.equals("imageFile")) {
      ImageIcon icon = ResourceLoader.getIcon(toText(value));
      image.setImage(icon == null ? null : icon.getImage());
    } else super.apply(property, value);
  }
}

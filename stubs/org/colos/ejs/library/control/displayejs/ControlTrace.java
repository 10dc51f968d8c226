/* Stand-in for the EJS runtime library's trace element (not served by any registry): at each update it adds the
 * point x,y, or the points of the arrays x,y. */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlDrawable;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.Element;

public class ControlTrace extends ControlDrawable {
  private final InteractiveTrace trace = new InteractiveTrace();
  private Object x, y;

  protected Element getElement() { return trace; }

  protected void updated() {
    if (x instanceof double[] && y instanceof double[]) {
      double[] xs = (double[]) x, ys = (double[]) y;
      for (int i = 0; i < Math.min(xs.length, ys.length); i++) trace.addPoint(xs[i], ys[i]);
    } else if (x instanceof Number && y instanceof Number) trace.addPoint(toDouble(x), toDouble(y));
  }

  public void clear() { trace.clear(); }

  protected void apply(String property, Object value) {
    switch (property) {
      case "x": x = value; break;
      case "y": y = value; break;
      case "maxpoints": trace.setMaxPoints((int) toDouble(value)); break;
      case "norepeat": trace.setNoRepeat(toBoolean(value)); break;
      case "connected": trace.setConnected(toBoolean(value)); break;
      case "markersize": trace.setMarkerSize(toDouble(value)); break;
      case "secondaryColor": if (toColor(value) != null) trace.setMarkerColor(toColor(value)); break;
      default: super.apply(property, value);
    }
  }
}

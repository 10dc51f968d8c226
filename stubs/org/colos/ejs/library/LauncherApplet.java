/* Stand-in for the EJS applet host (not served by any registry, and no browser runs applets now): it carries the
 * applet's parameters and takes note of the window it captures. */
package org.colos.ejs.library;

import java.util.HashMap;
import java.util.Map;

public class LauncherApplet {
  private final Map<String, String> parameters;
  private String capturedWindow;

  public LauncherApplet(Map<String, String> parameters) { this.parameters = new HashMap<String, String>(parameters); }

  public String getParameter(String name) { return parameters.get(name); }

  public void captureWindow(Model model, String windowName) { capturedWindow = windowName; }
}

/* Stand-in for the EJS Moodle connection (a server this project does not hold): it keeps the applet parameters that
 * identify the Moodle user and activity, and talks to no server. */
package org.colos.ejs.library;

public class MoodleConnection {
  private final LauncherApplet applet;
  private final Simulation simulation;

  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    this.applet = applet;
    this.simulation = simulation;
  }
}

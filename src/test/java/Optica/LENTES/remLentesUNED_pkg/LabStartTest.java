/*
 * Checks the lab's other ways in and out: a refused login, closing the window in a child JVM,
 * embedding its panel in another frame, and starting it as an applet with Moodle parameters. Each
 * test starts StandIns first, which points this JVM's SARLAB properties at its server before the
 * lab connects.
 */
package Optica.LENTES.remLentesUNED_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.junit.jupiter.api.Test;

import labtest.Gui;
import labtest.StandIns;

/** The other ways the lab starts and ends. */
class LabStartTest {

  @Test
  void wrongPasswordIsToldAndTheLabStillOpens() throws Exception {
    // The dialog list is shared by every test in this JVM, so earlier messages are dropped before
    // looking for this one.
    Gui.dialogs.clear();
    remLentesUNED lab = Lab.start(StandIns.USER, "wrong");
    assertTrue(Gui.dialogs.contains("User or password incorrect"), Gui.dialogs.toString());
    // The refused login leaves the lab with no connection, yet its window still shows the tabs.
    assertFalse(lab.nucleo.openConnection());
    assertTrue(Gui.call(lab._view.divider::isShowing));
  }

  @Test
  void closingTheWindowEndsTheProgram() throws Exception {
    StandIns.start();
    // Runs the lab through Child with "close", which sends a window-closing event once the window
    // shows; an exit value of 0 within 60 seconds means closing ended the whole program.
    Process child = StandIns.java("labtest.Child", remLentesUNED.class.getName(), StandIns.USER, StandIns.PASSWORD, "close")
        .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
    assertTrue(child.waitFor(60, TimeUnit.SECONDS), "the program did not end");
    assertEquals(0, child.exitValue());
  }

  @Test
  void getModelPaneGivesTheLabsPanelForAnotherWindow() throws Exception {
    StandIns.start();
    Gui.watch(StandIns.USER, StandIns.PASSWORD);
    JFrame parent = Gui.call(() -> new JFrame("host"));
    JComponent pane = remLentesUNED.getModelPane(new String[0], parent);
    Gui.run(() -> {
      parent.add(pane);
      parent.setSize(805, 523);
      parent.setVisible(true);
    });
    // The lab's first tabbed pane must sit in the parent frame, not in a window of the lab's own.
    JFrame labFrame = (JFrame) Gui.call(() -> javax.swing.SwingUtilities.getWindowAncestor(
        Gui.find(pane, javax.swing.JTabbedPane.class).get(0)));
    assertSame(parent, labFrame);
    assertTrue(Gui.call(() -> Gui.find(pane, javax.swing.JTabbedPane.class).get(0).isShowing()));
    Gui.run(parent::dispose);
  }

  @Test
  void appletWithTheMoodleParametersGetsItsConnection() throws Exception {
    Map<String, String> parameters = new HashMap<String, String>();
    for (String name : new String[] {"moodle_upload_file", "ejsapp_id", "user_id", "context_id", "language", "username"})
      parameters.put(name, "1");
    // With all six parameters the simulation holds a Moodle connection; without context_id it
    // holds none.
    assertNotNull(moodle(new LauncherApplet(parameters)));
    parameters.remove("context_id");
    assertNull(moodle(new LauncherApplet(parameters)));
  }

  private static Object moodle(LauncherApplet applet) throws Exception {
    StandIns.start();
    Gui.watch(StandIns.USER, StandIns.PASSWORD);
    remLentesUNED._common_initialization(new String[0]);
    remLentesUNED lab = new remLentesUNED(null, null, null, applet, new String[0], true);
    // The connection is a private field of Simulation, so it is read by reflection; the frame is
    // then disposed so no extra window stays open for later tests.
    Field moodle = Simulation.class.getDeclaredField("moodle");
    moodle.setAccessible(true);
    Object connection = moodle.get(lab._simulation);
    Gui.run(() -> ((JFrame) lab._view.mainFrame).dispose());
    return connection;
  }
}

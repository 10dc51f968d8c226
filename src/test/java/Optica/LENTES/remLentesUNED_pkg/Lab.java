package Optica.LENTES.remLentesUNED_pkg;

import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JMenuItem;

import org.colos.ejs.library.control.swing.JSliderDouble;

import labtest.Gui;
import labtest.StandIns;

/** The lab as its main builds it, and what its user does in its window. */
final class Lab {
  private Lab() { }

  /** Starts the lab as main does, answering the login with user and password. */
  static remLentesUNED start(String user, String password) throws Exception {
    StandIns.start();
    Gui.watch(user, password);
    // The same order as main: the common initialization first, then the lab.
    remLentesUNED._common_initialization(new String[0]);
    remLentesUNED lab = new remLentesUNED(new String[0]);
    Gui.waitFor("the lab's window", 10000, () -> lab._view.mainFrame.isShowing());
    return lab;
  }

  static void click(JButton button) { Gui.run(button::doClick); }

  static void click(JMenuItem item) { Gui.run(item::doClick); }

  /** Moves a slider as the user drags it, then waits until the bench reports the lens and the screen at rest. */
  static void slide(remLentesUNED lab, JSliderDouble slider, double value) {
    Gui.run(() -> slider.setDoubleValue(value));
    // NaN never equals itself, so the first poll never counts as still.
    double[] last = {Double.NaN, Double.NaN};
    long[] still = {0};
    Gui.waitFor("the motors to stop", 20000, () -> {
      boolean same = lab.recibe1Value == last[0] && lab.recibe2Value == last[1];
      last[0] = lab.recibe1Value;
      last[1] = lab.recibe2Value;
      still[0] = same ? still[0] + 1 : 0;
      // The lens and the screen must read the same on 11 polls in a row. With waitFor's 50 ms
      // pause, that is at least 0.55 s at rest.
      return still[0] > 10;
    });
  }

  static String[] tabs(remLentesUNED lab) {
    return Gui.call(() -> {
      String[] titles = new String[lab._view.divider.getTabCount()];
      for (int i = 0; i < titles.length; i++) titles[i] = lab._view.divider.getTitleAt(i);
      return titles;
    });
  }

  static String[] menus(remLentesUNED lab) {
    // Every element of the menu bar is cast to JMenuItem; any other kind throws here.
    return Gui.call(() -> Arrays.stream(lab._view.MenuBar.getSubElements())
        .map(menu -> ((JMenuItem) menu).getText()).toArray(String[]::new));
  }
}

/*
 * Plays the user's part on screen for the tests. One daemon thread, started by the first watch
 * call, scans every window every 100 ms on the Swing thread. It fills in and submits each login
 * window and closes each message dialog, recording its text. call, run and waitFor carry the
 * tests' reads and actions onto the Swing thread.
 */
package labtest;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import elbevan.LoginEjsApp;

/** What a user does on the screen: answers the SARLAB login window and closes message dialogs, noting their text. */
public final class Gui {
  public static final List<String> dialogs = new CopyOnWriteArrayList<String>();
  /**
   * Read by the watcher on each pass, so a later watch call changes the answers without starting a
   * second thread.
   */
  private static volatile String user, password;
  /**
   * Windows already handled, so each is answered once; the weak keys let disposed windows be
   * collected.
   */
  private static final Map<Window, Boolean> answered = Collections.synchronizedMap(new WeakHashMap<Window, Boolean>());
  private static Thread watcher;

  private Gui() { }

  /** From now on every login window is answered with these, and every message dialog is closed. */
  public static synchronized void watch(String newUser, String newPassword) {
    user = newUser;
    password = newPassword;
    if (watcher != null) return;
    watcher = new Thread(() -> {
      while (true) {
        run(() -> {
          for (Window window : Window.getWindows()) {
            if (!window.isVisible() || answered.containsKey(window)) continue;
            if (window instanceof LoginEjsApp) {
              answered.put(window, true);
              for (JTextField field : find(window, JTextField.class))
                field.setText(field instanceof JPasswordField ? password : user);
              find(window, JButton.class).get(0).doClick();
            } else if (window instanceof JDialog && !find(window, JOptionPane.class).isEmpty()) {
              answered.put(window, true);
              JOptionPane pane = find(window, JOptionPane.class).get(0);
              dialogs.add(String.valueOf(pane.getMessage()));
              System.out.println("DIALOG: " + pane.getMessage());
              // Setting the pane's value closes the dialog, as a click on OK would.
              pane.setValue(JOptionPane.OK_OPTION);
            }
          }
        });
        sleep(100);
      }
    }, "user");
    watcher.setDaemon(true);
    watcher.start();
  }

  public static <T extends Component> List<T> find(Container container, Class<T> type) {
    List<T> found = new ArrayList<T>();
    for (Component component : container.getComponents()) {
      if (type.isInstance(component)) found.add(type.cast(component));
      // Searches depth-first through nested containers, so a component inside a panel is found
      // too.
      if (component instanceof Container) found.addAll(find((Container) component, type));
    }
    return found;
  }

  public static void run(Runnable runnable) {
    call(() -> { runnable.run(); return null; });
  }

  /** Runs on the Swing thread, after what is already queued there. */
  public static <T> T call(Callable<T> callable) {
    AtomicReference<T> result = new AtomicReference<T>();
    try {
      SwingUtilities.invokeAndWait(() -> {
        try {
          result.set(callable.call());
        } catch (Exception exc) {
          // A checked exception from the callable reaches the caller wrapped, and invokeAndWait's
          // own wrapper around it is wrapped again.
          throw new IllegalStateException(exc);
        }
      });
    } catch (Exception exc) {
      throw new IllegalStateException(exc);
    }
    return result.get();
  }

  public static void waitFor(String what, long millis, BooleanSupplier condition) {
    long end = System.currentTimeMillis() + millis;
    // The condition is tested on the Swing thread every 50 ms, at least once even when millis is
    // zero. A timeout throws AssertionError, so the test fails with its description.
    while (!call(condition::getAsBoolean)) {
      if (System.currentTimeMillis() > end) throw new AssertionError("Timed out waiting for " + what);
      sleep(50);
    }
  }

  public static void sleep(long millis) {
    try {
      Thread.sleep(millis);
    } catch (InterruptedException exc) {
      // Restores the interrupt flag so the caller can still see it.
      Thread.currentThread().interrupt();
    }
  }
}

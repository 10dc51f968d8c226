package labtest;

/**
 * A program run as its user runs it, in a JVM of its own: "Child main-class user password [close]" answers the login
 * with user and password, closes the message dialogs (printing "DIALOG: " and their text), closes the window
 * "LENTES DELGADAS" once shown when asked, and runs the main class.
 */
public class Child {
  public static void main(String[] args) throws Exception {
    // args[1] is the user and args[2] the password given to every login window.
    Gui.watch(args[1], args[2]);
    if (args.length > 3 && args[3].equals("close")) {
      // The closer waits on its own daemon thread while main runs on this one; being a daemon, it
      // does not keep the JVM alive.
      Thread closer = new Thread(() -> {
        Gui.waitFor("the lab's window", 60000, () -> java.util.Arrays.stream(java.awt.Frame.getFrames())
            .anyMatch(frame -> frame.isShowing() && "LENTES DELGADAS".equals(frame.getTitle())));
        Gui.run(() -> {
          for (java.awt.Frame frame : java.awt.Frame.getFrames())
            if ("LENTES DELGADAS".equals(frame.getTitle()))
              frame.dispatchEvent(new java.awt.event.WindowEvent(frame, java.awt.event.WindowEvent.WINDOW_CLOSING));
        });
      });
      closer.setDaemon(true);
      closer.start();
    }
    // main gets no arguments.
    Class.forName(args[0]).getMethod("main", String[].class).invoke(null, (Object) new String[0]);
  }
}

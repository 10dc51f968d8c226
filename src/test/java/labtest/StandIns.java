package labtest;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The lab's stand-ins, started once in their own JVM for all the tests; this JVM's SARLAB settings point at them. */
public final class StandIns {
  public static final String PORT = "22022", USER = "alumno", PASSWORD = "lentes2026";
  public static final List<String> log = new CopyOnWriteArrayList<String>();
  private static Process process;

  private StandIns() { }

  public static synchronized void start() throws IOException {
    // Set on every call, even when the process already runs, so this JVM always points at it.
    System.setProperty("sarlab.host", "127.0.0.1");
    System.setProperty("sarlab.port", PORT);
    if (process != null) return;
    process = java("labsim.StandIns").redirectErrorStream(true).start();
    // The process is killed when this JVM exits.
    Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
    BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
    // This blocks until the ready line. Earlier lines go to log; the ready line itself does not.
    // If the process ends first, readLine gives null and start returns.
    for (String line; (line = out.readLine()) != null && !line.startsWith("Camera stand-ins"); ) log.add(line);
    Thread reader = new Thread(() -> out.lines().forEach(log::add));
    reader.setDaemon(true);
    reader.start();
  }

  /** A JVM of this class path for the main class and arguments, with the SARLAB settings of the stand-ins. */
  public static ProcessBuilder java(String... mainAndArgs) {
    // The same java binary and class path as this JVM, with the server address set as system
    // properties.
    List<String> command = new java.util.ArrayList<String>(List.of(System.getProperty("java.home") + "/bin/java",
        "-cp", System.getProperty("java.class.path"), "-Dsarlab.host=127.0.0.1", "-Dsarlab.port=" + PORT));
    command.addAll(List.of(mainAndArgs));
    return new ProcessBuilder(command);
  }
}

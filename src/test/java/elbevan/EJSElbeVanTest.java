/*
 * Runs the SARLAB example in child JVMs and checks its printed lines, its tunnel and its exit
 * value. It then calls EJSElbeVan and ElbeVan directly against the server StandIns starts. The
 * StandIns log, filled from that server's output, lets tests count its grants and session ends.
 */
package elbevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import labtest.Gui;
import labtest.StandIns;

/** The SARLAB example, run as its user runs it, and its public calls. */
class EJSElbeVanTest {

  @BeforeAll
  static void start() throws Exception {
    StandIns.start();
  }

  /** Runs the example's main in its own JVM, the login answered with the password given; its output lines. */
  private static Process example(List<String> output, String... javaOptionsAndPassword) throws Exception {
    // Every argument but the last is a JVM option placed before Child; the last is the password,
    // which follows the main class and USER. For ("-Dsarlab.port=1", pw), the tail is
    // -Dsarlab.port=1 labtest.Child <class> USER pw.
    String[] options = java.util.Arrays.copyOf(javaOptionsAndPassword, javaOptionsAndPassword.length - 1);
    String[] command = new String[options.length + 4];
    System.arraycopy(options, 0, command, 0, options.length);
    System.arraycopy(new String[] {"labtest.Child", EJSElbeVan.class.getName(), StandIns.USER,
        javaOptionsAndPassword[javaOptionsAndPassword.length - 1]}, 0, command, options.length, 4);
    Process process = StandIns.java(command).redirectErrorStream(true).start();
    // Reads the child's merged output on a daemon thread into the thread-safe list that the test
    // polls.
    Thread reader = new Thread(() -> new BufferedReader(new InputStreamReader(process.getInputStream())).lines().forEach(output::add));
    reader.setDaemon(true);
    reader.start();
    return process;
  }

  @Test
  void exampleConnectsAndOpensTheTunnel() throws Exception {
    List<String> output = new CopyOnWriteArrayList<String>();
    Process process = example(output, StandIns.PASSWORD);
    try {
      // Exit true is printed once the example is done connecting; after that, the forwarded local
      // port must accept a socket.
      Gui.waitFor("Exit true", 30000, () -> output.contains("Exit true"));
      assertTrue(output.contains("SARLAB: Connected ...."));
      try (Socket tunnel = new Socket("127.0.0.1", 23389)) {
        assertTrue(tunnel.isConnected());
      }
    } finally {
      process.destroy();
    }
  }

  @Test
  void exampleWithAWrongPasswordSaysSo() throws Exception {
    List<String> output = new CopyOnWriteArrayList<String>();
    Process process = example(output, "wrong");
    try {
      Gui.waitFor("Exit false", 30000, () -> output.contains("Exit false"));
      assertTrue(output.contains("DIALOG: User or password incorrect"), output.toString());
    } finally {
      process.destroy();
    }
  }

  @Test
  void exampleWithNoServerShowsTheErrorAndExits1() throws Exception {
    List<String> output = new CopyOnWriteArrayList<String>();
    // The later -Dsarlab.port=1 overrides the port that java() sets, so no server answers; the
    // example must then show an error dialog and exit with 1.
    Process process = example(output, "-Dsarlab.port=1", StandIns.PASSWORD);
    assertTrue(process.waitFor(60, TimeUnit.SECONDS));
    assertEquals(1, process.exitValue());
    assertTrue(output.stream().anyMatch(line -> line.startsWith("DIALOG: Error :")), output.toString());
  }

  @Test
  void reloadconnectEndsTheSessionAndOpensANewOne() {
    EJSElbeVan eje = new EJSElbeVan();
    eje.setUser(StandIns.USER);
    eje.setPassword(StandIns.PASSWORD);
    assertFalse(eje.openConnection());
    eje.connect("127.0.0.1", StandIns.PORT, "automata 1");
    assertTrue(eje.openConnection());
    ElbeVan first = eje.elbeVan;
    // The counts are taken before reloading, because the log holds lines from every earlier test.
    int granted = count("alumno asks for automata 1: OK"), ended = count("alumno ends the session");
    eje.reloadconnect();
    assertTrue(eje.openConnection());
    assertNotSame(first, eje.elbeVan);
    // A reload ends the first session on the server and asks for the experiment again on a new
    // ElbeVan.
    Gui.waitFor("the server's log", 5000, () -> count("alumno ends the session") == ended + 1);
    assertEquals(granted + 1, count("alumno asks for automata 1: OK"));
    eje.disconnect();
    // disconnect ends the second session.
    Gui.waitFor("the server's log", 5000, () -> count("alumno ends the session") == ended + 2);
  }

  @Test
  void elbeVanReportsWhyTheConnectionFailed() {
    ElbeVan wrongPassword = elbeVan(StandIns.PASSWORD + "x", "automata 1");
    // The wrong password fails in the SSH login with JSch's message, while the experiment not
    // granted fails in the server's answer.
    assertTrue(wrongPassword.error.contains("Auth fail"), wrongPassword.error);
    ElbeVan notAllowed = elbeVan(StandIns.PASSWORD, "Optica avanzada");
    assertTrue(notAllowed.error.contains("not allowed"), notAllowed.error);
  }

  private static ElbeVan elbeVan(String password, String experiment) {
    ElbeVan elbeVan = new ElbeVan("127.0.0.1", StandIns.PORT, StandIns.USER, password, "EjsApp", experiment, 60000, 0, "12345");
    // connectionStatus stays empty until the background thread has an answer or an exception.
    Gui.waitFor("the answer", 10000, () -> !elbeVan.connectionStatus.isEmpty());
    assertEquals("connection failure", elbeVan.connectionStatus);
    return elbeVan;
  }

  private static int count(String text) {
    return (int) StandIns.log.stream().filter(line -> line.contains(text)).count();
  }
}

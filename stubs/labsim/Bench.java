/* Stand-in for the optical bench and its LabVIEW server (a device, not rebuilt here): two motors, lens and screen,
 * that move towards the commanded encoder counts at a finite speed, and a TCP server on 127.0.0.1:2055 that runs the
 * VI lentes3/lentes3.vi for one client at a time. The wire format is the one of the LabVIEW client replacement in
 * stubs/: text lines, "OPEN <vi> <controls and indicators>", "RUN", "SET <control> <value>", "STOP", "CLOSE" from
 * the client; "STATE <running 0|1> <time slot s> <left time s>" and "IND <indicator> <value>" from the server. */
package labsim;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class Bench {
  /** Encoder counts over the 1.185 m of travel, the motors' speed and the time slot granted to a session. */
  static final double COUNTS = 46900, TRAVEL = 1.185, SPEED = 15000;
  static final int TIME_SLOT = 1800;
  /** The bench's lens. */
  static final double FOCAL = 0.254;
  private double lens = 0, screen = 0, lensTarget = 0, screenTarget = 0;

  /** Lens position in metres from the object: counts 0 to -46900. */
  public synchronized double lensPosition() { return 0.015 - TRAVEL * lens / COUNTS; }

  /** Screen position in metres from the object: counts 46900 to 0. */
  public synchronized double screenPosition() { return 0.015 + TRAVEL * (COUNTS - screen) / COUNTS; }

  private synchronized void move(double seconds) {
    lens += Math.max(-SPEED * seconds, Math.min(SPEED * seconds, lensTarget - lens));
    screen += Math.max(-SPEED * seconds, Math.min(SPEED * seconds, screenTarget - screen));
  }

  private synchronized void command(String control, String value) {
    if (control.equals("xRemLens(con)")) lensTarget = Math.max(-COUNTS, Math.min(0, Double.parseDouble(value)));
    else if (control.equals("xRemScreen(con)")) screenTarget = Math.max(0, Math.min(COUNTS, Double.parseDouble(value)));
    else if (control.equals("stop(con)") && value.equals("true")) { lensTarget = lens; screenTarget = screen; }
  }

  public void start(int port) throws IOException {
    Thread motors = new Thread(() -> {
      while (true) {
        move(0.02);
        sleep(20);
      }
    }, "motors");
    motors.setDaemon(true);
    motors.start();
    ServerSocket server = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
    Thread accept = new Thread(() -> {
      while (true) {
        try (Socket client = server.accept()) {
          serve(client);
        } catch (IOException exc) {
          System.out.println("LabVIEW: " + exc.getMessage());
        }
      }
    }, "labview");
    accept.setDaemon(true);
    accept.start();
    System.out.println("LabVIEW stand-in listening on 127.0.0.1:" + port);
  }

  /** One session: the VI runs from RUN until STOP, CLOSE, the end of the time slot or the client's leaving. */
  private void serve(Socket client) throws IOException {
    BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
    PrintWriter out = new PrintWriter(client.getOutputStream(), true);
    final boolean[] running = {false};
    final long[] started = {0};
    Thread indicators = new Thread(() -> {
      while (!client.isClosed()) {
        synchronized (running) {
          int left = running[0] ? TIME_SLOT - (int) ((System.currentTimeMillis() - started[0]) / 1000) : 0;
          if (running[0] && left <= 0) running[0] = false;
          out.println("STATE " + (running[0] ? 1 : 0) + " " + TIME_SLOT + " " + Math.max(0, left));
          if (running[0]) {
            synchronized (this) {
              out.println("IND Recibe1(ind) " + Math.round(lens));
              out.println("IND Recibe2(ind) " + Math.round(screen));
            }
          }
        }
        sleep(200);
      }
    }, "indicators");
    indicators.setDaemon(true);
    indicators.start();
    System.out.println("LabVIEW: session opened");
    for (String line; (line = in.readLine()) != null; ) {
      String[] words = line.split(" ");
      synchronized (running) {
        if (words[0].equals("OPEN") && !line.startsWith("OPEN lentes3/lentes3.vi")) out.println("ERROR unknown VI");
        else if (words[0].equals("RUN") && !running[0]) { running[0] = true; started[0] = System.currentTimeMillis(); }
        else if (words[0].equals("STOP") || words[0].equals("CLOSE")) running[0] = false;
        else if (words[0].equals("SET") && words.length == 3 && running[0]) command(words[1], words[2]);
      }
    }
    System.out.println("LabVIEW: session closed");
  }

  static void sleep(long millis) {
    try {
      Thread.sleep(millis);
    } catch (InterruptedException exc) {
      Thread.currentThread().interrupt();
    }
  }
}

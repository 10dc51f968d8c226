/* Working replacement for the LabVIEW TCP connector library (not served by any registry): only the members the lab
 * calls. It talks to the address in its constructor string, "<labview:host:port>", in plain text lines:
 * "OPEN <vi> <controls and indicators>", "RUN", "SET <control> <value>", "STOP", "CLOSE" to the server;
 * "STATE <running 0|1> <time slot s> <left time s>" and "IND <indicator> <value>" from it. */
package es.uned.dia.jcsombria.labview_connector.protocol.tcp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Labview {
  private final String host;
  private final int port;
  private Socket socket;
  private PrintWriter out;
  private final Map<String, Integer> indicators = new ConcurrentHashMap<String, Integer>();
  private int available;
  private volatile boolean connected, running;
  private volatile double timeSlot, leftTime;

  public Labview(String address) {
    String[] parts = address.replaceAll("[<>]", "").split(":");
    host = parts[1];
    port = Integer.parseInt(parts[2]);
  }

  public boolean connect() {
    try {
      socket = new Socket(host, port);
      out = new PrintWriter(socket.getOutputStream(), true);
      BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
      connected = true;
      Thread reader = new Thread(() -> read(in), "labview " + host + ":" + port);
      reader.setDaemon(true);
      reader.start();
    } catch (IOException exc) {
      System.out.println("LabVIEW: " + exc.getMessage());
    }
    return connected;
  }

  private void read(BufferedReader in) {
    try {
      for (String line; (line = in.readLine()) != null; ) {
        String[] words = line.split(" ");
        if (words[0].equals("IND") && words.length == 3) {
          indicators.put(words[1], Integer.parseInt(words[2]));
          synchronized (this) { available += line.length() + 1; }
        } else if (words[0].equals("STATE") && words.length == 4) {
          timeSlot = Double.parseDouble(words[2]);
          leftTime = Double.parseDouble(words[3]);
          running = words[1].equals("1");
        } else System.out.println("LabVIEW: " + line);
      }
    } catch (IOException exc) {
      // the connection was closed
    }
    connected = running = false;
  }

  private void send(String line) {
    if (out != null) out.println(line);
  }

  /** Opens nothing: a subclass names its VI and its controls and indicators. */
  public boolean openVI() { return false; }

  public boolean openVI(String vi, String controlsAndIndicators) {
    send("OPEN " + vi + " " + controlsAndIndicators);
    return connected;
  }

  public void runVI(boolean waitUntilDone) { send("RUN"); }
  public void stopVI() { send("STOP"); }
  public void closeVI() { send("CLOSE"); }

  public void disconnect() {
    try {
      if (socket != null) socket.close();
    } catch (IOException exc) { }
    connected = running = false;
  }

  public void setValue(String control, Object value) { send("SET " + control + " " + value); }

  /** The indicator's latest value; the data received so far counts as read. */
  public int getInt(String indicator) {
    synchronized (this) { available = 0; }
    return indicators.getOrDefault(indicator, 0);
  }

  /** Bytes of indicator data received and not read yet. */
  public synchronized int getDataAvailable() { return available; }

  public boolean isConnected() { return connected; }
  public boolean isRunning() { return running; }
  public double getTimeSlot() { return timeSlot; }
  public double getLeftTime() { return leftTime; }
}

/* Stand-in for the lab's two network cameras (devices, not rebuilt here): HTTP servers on 127.0.0.1:8081 (the bench)
 * and 127.0.0.1:8082 (the screen) that serve MJPEG (multipart JPEG frames) at /axis-cgi/mjpg/video.cgi, drawn from
 * the bench stand-in's state. */
package labsim;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpServer;

public class Cameras {
  /** Size of the bench camera's picture; it fills the video panel's x from -1.0 to 0.6 and y from -1.05 to 1.75. */
  static final int BENCH_W = 400, BENCH_H = 560, SCREEN_W = 200, SCREEN_H = 420;
  /** Diameter of the lens, height of the object, both in metres, and the screen camera's pixels per metre. */
  static final double APERTURE = 0.025, OBJECT = 0.02, SCREEN_SCALE = 2000;
  private final Bench bench;

  public Cameras(Bench bench) { this.bench = bench; }

  public void start(int benchPort, int screenPort) throws IOException {
    serve(benchPort, this::benchFrame);
    serve(screenPort, this::screenFrame);
    System.out.println("Camera stand-ins on 127.0.0.1:" + benchPort + " and :" + screenPort);
  }

  private void serve(int port, Supplier<BufferedImage> camera) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 5);
    server.setExecutor(Executors.newCachedThreadPool(runnable -> {
      Thread thread = new Thread(runnable, "camera " + port);
      thread.setDaemon(true);
      return thread;
    }));
    server.createContext("/axis-cgi/mjpg/video.cgi", exchange -> {
      exchange.getResponseHeaders().set("Content-Type", "multipart/x-mixed-replace; boundary=frame");
      exchange.sendResponseHeaders(200, 0);
      try (OutputStream out = exchange.getResponseBody()) {
        while (true) {
          ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
          ImageIO.write(camera.get(), "jpg", jpeg);
          out.write(("--frame\r\nContent-Type: image/jpeg\r\nContent-Length: " + jpeg.size() + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
          jpeg.writeTo(out);
          out.write("\r\n".getBytes(StandardCharsets.US_ASCII));
          out.flush();
          Bench.sleep(100);
        }
      } catch (IOException exc) {
        // the viewer left
      }
    });
    server.start();
  }

  /** The picture's column for a bench position in metres, which is xv*0.923076923076923+0.8 for the panel's xv. */
  static int benchColumn(double metres) {
    double xv = (metres - 0.8) / 0.923076923076923;
    return (int) Math.round((xv + 1.0) / 1.6 * BENCH_W);
  }

  static int benchRow(double yv) { return (int) Math.round((1.75 - yv) / 2.8 * BENCH_H); }

  /** The rail with the object at 0, the lens and the screen where the motors are. */
  BufferedImage benchFrame() {
    BufferedImage image = new BufferedImage(BENCH_W, BENCH_H, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setColor(new Color(40, 40, 48));
    g.fillRect(0, 0, BENCH_W, BENCH_H);
    int rail = benchRow(-0.55), top = benchRow(0.45);
    g.setColor(Color.GRAY);
    g.fillRect(benchColumn(-0.02), rail, benchColumn(1.22) - benchColumn(-0.02), 12);
    g.setColor(Color.LIGHT_GRAY);
    for (int cm = 0; cm <= 120; cm += 10) g.drawLine(benchColumn(cm / 100.0), rail + 12, benchColumn(cm / 100.0), rail + 18);
    g.setColor(Color.ORANGE);
    g.fillRect(benchColumn(0) - 6, top, 12, rail - top);
    g.setColor(new Color(150, 200, 255));
    int lens = benchColumn(bench.lensPosition());
    g.fillOval(lens - 5, top, 10, rail - top);
    g.setColor(Color.WHITE);
    int screen = benchColumn(bench.screenPosition());
    g.fillRect(screen - 4, top - 10, 8, rail - top + 10);
    g.dispose();
    return image;
  }

  /** The object's image on the screen: inverted, magnified, and blurred by how far the screen is from where the lens
   *  forms it. */
  BufferedImage screenFrame() {
    double x = bench.lensPosition(), d = bench.screenPosition() - x;
    double v = x > Bench.FOCAL ? x * Bench.FOCAL / (x - Bench.FOCAL) : Double.POSITIVE_INFINITY;
    double magnification = Math.min(v / x, 20);
    int blur = (int) Math.min(60, Math.round(APERTURE * Math.abs(d - v) / Math.min(v, 10 * d) * SCREEN_SCALE / 2));
    BufferedImage image = new BufferedImage(SCREEN_W, SCREEN_H, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setColor(new Color(60, 60, 60));
    g.fillRect(0, 0, SCREEN_W, SCREEN_H);
    g.translate(SCREEN_W * 0.26, SCREEN_H / 2.0);
    double h = OBJECT * magnification * SCREEN_SCALE;
    g.setColor(new Color(255, 240, 120));
    g.setStroke(new BasicStroke((float) Math.max(2, h / 10)));
    // the object is an upright arrow with a flag to its right; its image is upside down and reversed
    g.drawLine(0, 0, 0, (int) h);
    g.fillPolygon(new Polygon(new int[] {0, (int) (-h / 2), (int) (-h / 2)}, new int[] {(int) h, (int) h, (int) (h * 0.6)}, 3));
    g.dispose();
    return blur < 1 ? image : blur(blur(image, blur, true), blur, false);
  }

  private static BufferedImage blur(BufferedImage image, int radius, boolean horizontal) {
    float[] weights = new float[2 * radius + 1];
    Arrays.fill(weights, 1f / weights.length);
    Kernel kernel = horizontal ? new Kernel(weights.length, 1, weights) : new Kernel(1, weights.length, weights);
    return new ConvolveOp(kernel, ConvolveOp.EDGE_NO_OP, null).filter(image, null);
  }
}

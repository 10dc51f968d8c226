/* Working replacement for the webcam video library (not served by any registry): only the members the lab calls. It
 * reads an MJPEG stream (multipart JPEG frames over HTTP) and keeps the latest frame as its image; delay is the pause
 * in milliseconds after each frame. */
package webcam;

import java.awt.Image;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

public class VideoReceiver {
  private final String url;
  private final int delay;
  private volatile InputStream stream;
  private volatile Image image;

  public VideoReceiver(String url, String application, boolean isMJPEG, String protocol, int delay) {
    this.url = url;
    this.delay = delay;
  }

  public void connect() {
    try {
      stream = new URL(url).openStream();
    } catch (IOException exc) {
      System.out.println("Video: " + exc.getMessage());
      return;
    }
    final DataInputStream in = new DataInputStream(stream);
    Thread reader = new Thread(() -> {
      try {
        while (stream != null) {
          int length = -1;
          for (String line; !(line = readLine(in)).isEmpty() || length < 0; )
            if (line.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(line.substring(15).trim());
          byte[] jpeg = new byte[length];
          in.readFully(jpeg);
          image = ImageIO.read(new ByteArrayInputStream(jpeg));
          Thread.sleep(delay);
        }
      } catch (IOException | InterruptedException exc) {
        // the stream ended or was closed
      }
      stream = null;
    }, "video " + url);
    reader.setDaemon(true);
    reader.start();
  }

  private static String readLine(DataInputStream in) throws IOException {
    StringBuilder line = new StringBuilder();
    for (int c; (c = in.read()) != '\n'; ) {
      if (c < 0) throw new IOException("end of stream");
      if (c != '\r') line.append((char) c);
    }
    return new String(line.toString().getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.US_ASCII);
  }

  public boolean isConnected() { return stream != null; }

  public Image getImage() { return image; }

  public void disconnect() {
    InputStream current = stream;
    stream = null;
    try {
      if (current != null) current.close();
    } catch (IOException exc) { }
  }
}

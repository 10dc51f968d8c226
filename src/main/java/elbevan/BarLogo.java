package elbevan;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.Timer;

/* Ventana con una barra de progreso y una linea de estado mientras se conecta con SARLAB. */
public class BarLogo extends JFrame {
    /** Set when the bar is full before endProgress(). */
    public volatile boolean slow = false;
    /**
     * The bar runs from 0 to 100, so its value is a percent.
     */
    private final JProgressBar bar = new JProgressBar(0, 100);
    private final JLabel status = new JLabel("SARLAB: Connecting ....");
    private Timer timer;

    public BarLogo() {
        super("SARLAB");
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        add(bar, BorderLayout.CENTER);
        add(status, BorderLayout.SOUTH);
        setSize(300, 80);
        setLocationRelativeTo(null);
    }

    /** Fills the bar over the given seconds. */
    public void inicio(int seconds) {
        final long start = System.currentTimeMillis();
        // A Swing Timer runs its action on the event thread, so the bar is updated there.
        timer = new Timer(100, e -> {
            long elapsed = System.currentTimeMillis() - start;
            // Percent is elapsed ms / (10 * seconds); with 5 s, 2500 ms gives 50. Seconds must be
            // above 0, because 0 makes the long division throw.
            bar.setValue((int) Math.min(100, elapsed / (10L * seconds)));
            // slow becomes true only if the time runs out before endProgress stops the timer.
            if (elapsed >= seconds * 1000L) {
                timer.stop();
                slow = true;
            }
        });
        timer.start();
    }

    public void endProgress() {
        // timer is null if inicio was never called.
        if (timer != null) timer.stop();
        bar.setValue(100);
    }

    public void setStatus(String text) {
        status.setText(text);
    }
}

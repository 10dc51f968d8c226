/*
 * Collects a user name and password in a small window and lets another thread block until they are
 * given. The OK button, Enter in the password field or closing the window releases a one-shot
 * latch; the caller shows the window itself, then calls loginWaiting and reads user and passwd.
 */
package elbevan;

import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.concurrent.CountDownLatch;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/* Ventana que pide el usuario y la clave de SARLAB. */
public class LoginEjsApp extends JFrame {
    public String user = "";
    public String passwd = "";
    private final JTextField userField = new JTextField(15);
    private final JPasswordField passwdField = new JPasswordField(15);
    /**
     * Counted down once per answer, and any later count-down does nothing. The latch's ordering
     * lets the waiting thread see user and passwd as the Swing thread set them.
     */
    private final CountDownLatch answered = new CountDownLatch(1);

    public LoginEjsApp() {
        super("SARLAB login");
        setLayout(new GridLayout(3, 2, 4, 4));
        add(new JLabel("User"));
        add(userField);
        add(new JLabel("Password"));
        add(passwdField);
        JButton ok = new JButton("OK");
        ok.addActionListener(e -> {
            user = userField.getText();
            passwd = new String(passwdField.getPassword());
            answered.countDown();
        });
        passwdField.addActionListener(e -> ok.doClick());
        // Closing the window answers with no user and no password.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                answered.countDown();
            }
        });
        add(new JLabel());
        add(ok);
        pack();
        setLocationRelativeTo(null);
    }

    /** Blocks the caller until the user has answered. */
    public void loginWaiting() {
        try {
            answered.await();
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
        }
    }
}

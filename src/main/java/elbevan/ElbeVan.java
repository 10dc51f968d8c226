package elbevan;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import com.jcraft.jsch.ChannelExec;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;

/* Cliente de SARLAB: sesion SSH (JSch) con usuario y clave, en la que se pide el experimento idExp.
 * The system properties sarlab.host and sarlab.port, when set, take the place of the server address given. */
public class ElbeVan {
    /** "" until the server answers, then "connected" or "connection failure" (the reason in error). */
    public volatile String connectionStatus = "";
    public volatile String error = "";
    private Session session;

    /**
     * Starts the connection in the background: password login, then the request for the experiment idExp for
     * the duration given in milliseconds; application, mode and code go with the request.
     */
    public ElbeVan(String ipServer, String portServer, String user, String password, String application,
            String idExp, long duration, int mode, String code) {
        // These are read in the caller's thread. A non-numeric port throws here, and
        // connectionStatus stays "".
        final String host = System.getProperty("sarlab.host", ipServer);
        final int port = Integer.parseInt(System.getProperty("sarlab.port", portServer));
        // The login runs on a daemon thread. Callers poll connectionStatus until it leaves "".
        Thread connection = new Thread(() -> {
            try {
                session = new JSch().getSession(user, host, port);
                session.setPassword(password);
                session.setConfig("StrictHostKeyChecking", "no");
                // Timeout in milliseconds, so 15 s.
                session.connect(15000);
                String answer = sendCommandServer("experiment " + duration + " " + application + " " + mode + " "
                        + code + " " + idExp);
                // error is written before connectionStatus. A thread that sees "connection
                // failure" therefore also sees the reason.
                if (!answer.startsWith("OK")) error = answer;
                connectionStatus = answer.startsWith("OK") ? "connected" : "connection failure";
            } catch (Exception ex) {
                // Some exceptions have no message; toString still gives at least the class name.
                error = ex.getMessage() == null ? ex.toString() : ex.getMessage();
                connectionStatus = "connection failure";
            }
        }, "ElbeVan");
        connection.setDaemon(true);
        connection.start();
    }

    /** Sends a command to the server and returns its answer; "end" ends the session. */
    public String sendCommandServer(String command) {
        try {
            // Before the session exists this throws. The failure then comes back as an "Error:
            // ..." answer, not as an exception, so callers must check the text.
            ChannelExec channel = (ChannelExec) session.openChannel("exec");
            channel.setCommand(command);
            InputStream in = channel.getInputStream();
            channel.connect(15000);
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            // This reads to the end of the command's output, so it blocks until the server closes
            // the channel; the read has no timeout.
            in.transferTo(answer);
            channel.disconnect();
            // Only "end" closes the session; every other command leaves it open for the next one.
            if (command.equals("end")) session.disconnect();
            return answer.toString("UTF-8").trim();
        } catch (Exception ex) {
            return "Error: " + ex.getMessage();
        }
    }

    /** Opens a local port forwarding, bindHost:localPort to remoteHost:remotePort, through the session. */
    public void addPortForwardigL(String bindHost, int localPort, String remoteHost, int remotePort, String name) {
        try {
            // Failures, including a missing session, are printed and not thrown.
            session.setPortForwardingL(bindHost, localPort, remoteHost, remotePort);
            System.out.println(name + ": " + bindHost + ":" + localPort);
        } catch (Exception ex) {
            System.out.println(name + ": " + ex.getMessage());
        }
    }
}

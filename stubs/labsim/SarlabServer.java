/* Stand-in for the SARLAB access server (a server that commands other machines, not rebuilt here): an SSH server on
 * loopback (sshd-core) with password login from sarlab-accounts.txt. It answers "experiment <duration> <application>
 * <mode> <code> <experiment>" with "OK <experiment>" or a refusal, "end" ends the session, and local forwards may
 * reach loopback targets only. */
package labsim;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.sshd.common.session.Session;
import org.apache.sshd.common.util.net.SshdSocketAddress;
import org.apache.sshd.server.Environment;
import org.apache.sshd.server.ExitCallback;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.channel.ChannelSession;
import org.apache.sshd.server.command.Command;
import org.apache.sshd.server.forward.ForwardingFilter;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;

public class SarlabServer {
  private final Map<String, String[]> accounts = new HashMap<String, String[]>();

  public SshServer start(int port) throws IOException {
    try (BufferedReader in = new BufferedReader(new InputStreamReader(
        SarlabServer.class.getResourceAsStream("sarlab-accounts.txt"), StandardCharsets.UTF_8))) {
      for (String line : in.lines().toArray(String[]::new))
        if (!line.startsWith("#") && line.contains(":")) accounts.put(line.split(":")[0], line.split(":", 3));
    }
    SshServer server = SshServer.setUpDefaultServer();
    server.setHost("127.0.0.1");
    server.setPort(port);
    server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
    server.setPasswordAuthenticator((user, password, session) ->
        accounts.containsKey(user) && accounts.get(user)[1].equals(password));
    server.setCommandFactory((channel, command) -> new Request(command));
    server.setForwardingFilter(new ForwardingFilter() {
      public boolean canForwardAgent(Session session, String requestType) { return false; }
      public boolean canForwardX11(Session session, String requestType) { return false; }
      public boolean canListen(SshdSocketAddress address, Session session) { return false; }
      public boolean canConnect(Type type, SshdSocketAddress address, Session session) {
        try {
          boolean loopback = InetAddress.getByName(address.getHostName()).isLoopbackAddress();
          System.out.println("SARLAB: forward to " + address + (loopback ? " allowed" : " refused"));
          return loopback;
        } catch (IOException exc) {
          return false;
        }
      }
    });
    server.start();
    System.out.println("SARLAB stand-in listening on 127.0.0.1:" + port);
    return server;
  }

  /** One command of a session. */
  private class Request implements Command {
    private final String command;
    private OutputStream out;
    private ExitCallback exit;

    Request(String command) { this.command = command; }

    public void setInputStream(InputStream in) { }
    public void setOutputStream(OutputStream out) { this.out = out; }
    public void setErrorStream(OutputStream err) { }
    public void setExitCallback(ExitCallback exit) { this.exit = exit; }
    public void destroy(ChannelSession channel) { }

    public void start(ChannelSession channel, Environment env) throws IOException {
      Session session = channel.getSession();
      String answer;
      if (command.startsWith("experiment ")) {
        String[] words = command.split(" ", 6);
        String experiment = words.length == 6 ? words[5] : "";
        boolean allowed = List.of(accounts.get(session.getUsername())[2].split(",")).contains(experiment);
        answer = allowed ? "OK " + experiment : "Experiment not allowed: " + experiment;
        System.out.println("SARLAB: " + session.getUsername() + " asks for " + experiment + ": " + answer);
      } else if (command.equals("end")) {
        answer = "OK end";
        System.out.println("SARLAB: " + session.getUsername() + " ends the session");
      } else answer = "Unknown command: " + command;
      out.write((answer + "\n").getBytes(StandardCharsets.UTF_8));
      out.flush();
      exit.onExit(0);
      if (command.equals("end")) session.close(false);
    }
  }
}

/* Starts the lab's stand-ins on this machine: the SARLAB server on 127.0.0.1 at the port of the system property
 * sarlab.port (2222 without it), the bench's LabVIEW server on 127.0.0.1:2055 and the two cameras on 127.0.0.1:8081
 * and :8082. */
package labsim;

public class StandIns {
  public static void main(String[] args) throws Exception {
    new SarlabServer().start(Integer.getInteger("sarlab.port", 2222));
    Bench bench = new Bench();
    bench.start(2055);
    new Cameras(bench).start(8081, 8082);
    Thread.currentThread().join();
  }
}

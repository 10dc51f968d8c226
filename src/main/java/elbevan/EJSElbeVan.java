package elbevan;

import javax.swing.JOptionPane;

/* Ejemplo de como conectar con SARLAB desde ejs.
 * 
 ** Parametros a configurar
 * Servidor: ip y puerto
 * User= el usuario de SARLAB
 * Passwd = la clave de SARLAB
 * idExp = SARLAB da a cada experimento permitido a cada usuario un id, puede 
 * haber varios experimentos permitidos con diferentes id.
 *        
 */
public class EJSElbeVan {
    /**
     * Null until a five-argument connect runs, so disconnect() before any connect throws
     * NullPointerException.
     */
    public ElbeVan elbeVan;
     String ipServer = "203.0.113.74";
     String portServer="443";
     String user="";
     String password="";
     String idExp="";
     boolean connectionInitiated=false;
    public String getIdExp() {
        return idExp;
    }

    public String getIpServer() {
        return ipServer;
    }

    public String getPortServer() {
        return portServer;
    }

    public String getPassword() {
        return password;
    }

    public String getUser() {
        return user;
    }

      public void setIdExp(String idExp) {
        this.idExp = idExp;
    }

    public void setIpServer(String ipServer) {
        this.ipServer = ipServer;
    }

    public void setPortServer(String portServer) {
        this.portServer = portServer;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUser(String user) {
        this.user = user;
    }
    public EJSElbeVan()
    {
        // The no-argument constructor clears the default server address and port, so connect()
        // needs the setters or the three-argument connect.
        ipServer="";
        portServer="";
        idExp="";
        System.out.println("("+ipServer+","+portServer+","+idExp+")");
    }
    public EJSElbeVan(String ipServer,String portServer,String idExp) {
        this.ipServer=ipServer;
        this.portServer=portServer;
        this.idExp=idExp;
        System.out.println("("+ipServer+","+portServer+","+idExp+")");
        
      }
    /**
     * connect with de automaton 
     */
   public void connect()
    {
        connect(ipServer,portServer,idExp);
    }
   /**
    * connect with the automaton, asking for user and password if they are not set
    */
    public void connect(String ipServer,String portServer,String idExp) {
        // Only an empty user or password opens the login window, so credentials set earlier and
        // not rejected are reused without asking again.
        if (user.equals("") || password.equals("")) {
        LoginEjsApp login = new LoginEjsApp();
        login.setVisible(true);
        // Blocks until the login window has an answer, before its fields are read.
        login.loginWaiting();
        user=login.user;password=login.passwd;
        login.setVisible(false);
        }
        connect(ipServer,portServer,user,password,idExp);
  }
    public void connect(String ipServer,String portServer,String user,String password,String idExp) {
       
         System.out.println("Starting connection");
         this.ipServer=ipServer;this.portServer=portServer;this.user=user;this.password=password;this.idExp=idExp;
         // Session length passed to ElbeVan, in milliseconds: 45*60*1000 = 2,700,000 ms, i.e.
         // 45 minutes.
         long dura=45*60*1000;
          elbeVan = new ElbeVan(ipServer,portServer, user,password,"EjsApp", idExp, dura,0,"12345");
    
         //create a bar simulating a progression
        BarLogo barlog= new BarLogo();
        barlog.setVisible(true);
        barlog.inicio(20);
        // wait until the client reports a connection status or the bar gives up
        while (true)
        {
            // Busy-waits with no sleep; an empty status means the client has not answered yet, and
            // this loop exits on the first status the client reports or on a slow bar.
            if (!elbeVan.connectionStatus.equals(""))
                {barlog.endProgress();
                   // Any status other than "connected" or "connection failure" shows a dialog once
                   // and ends the wait, not connected.
                   if (!elbeVan.connectionStatus.equals("connected") ){
                      if ( elbeVan.connectionStatus.equals("connection failure")){
                      barlog.setStatus("SARLAB: Connection failure"); 
                      connectionInitiated=false;
                    // A rejected login forgets the user and password, so the next connect asks again,
                    // and keeps the application running with connectionInitiated false; any other
                    // failure ends the JVM with status 1.
                    if (elbeVan.error.contains("Auth fail"))
                       {this.user="";this.password="";JOptionPane.showMessageDialog(null, "User or password incorrect");}
                    else{
                        JOptionPane.showMessageDialog(null,"Error :"+elbeVan.error);
                        System.exit(1);
                    }
                   break;
                   }
                   JOptionPane.showMessageDialog(null,"The service returns the state "+elbeVan.connectionStatus, "Error ", JOptionPane.ERROR_MESSAGE);
                   connectionInitiated=false;
                   break;
                   }
                   else {
                  System.out.println("SARLAB: Connected ....");
                   barlog.setStatus("SARLAB: Connected ....");
                   connectionInitiated=true;
                   break;
                   }
                }
             
           // The slow flag of BarLogo, started with inicio(20), is the only timeout; when set, the
           // whole application exits.
           if (barlog.slow){
                barlog.setStatus("SAELAB: Connection failure");
                JOptionPane.showMessageDialog(null,"Very slow communications"+
                        "consult your system administrator", "Information ", JOptionPane.INFORMATION_MESSAGE);
                System.exit(1);}
           }
        // A 3-second pause after the loop on every outcome, including failures; an interrupt is
        // swallowed without restoring the flag.
        try {
      Thread.sleep(3000);
    } catch (InterruptedException ex) {      }      
    }
    public void disconnect(){
        elbeVan.sendCommandServer("end");
    }
     public void reloadconnect(){
         disconnect();
         // Two-second pause between sending "end" and opening a new session; an interrupt is
         // swallowed.
         try {
      Thread.sleep(2000);
    } catch (InterruptedException ex) {      }
         connect(ipServer,portServer,user,password,idExp);
     }
     public boolean openConnection(){
           
    // True only after a connect that ended in "connected"; false before any connect.
    if (elbeVan==null) return false;
     else return connectionInitiated;
    
    }
     
     
     
    public static void main(String arg[]) {
    
       String ipServer = "203.0.113.74";
     String portServer="443";
    
    
    EJSElbeVan eje= new EJSElbeVan();
    System.out.println(eje.openConnection());
      if (!eje.openConnection())
          eje.connect(ipServer,portServer,"automata 1");
      if (eje.openConnection())
            eje.elbeVan.addPortForwardigL("127.0.0.1", 23389, "192.168.1.3",3389,"Terminal remoto");
    
    System.out.println("Exit "+eje.openConnection());
    }
}

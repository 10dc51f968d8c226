/*
 * Models a thin-lens focal-length experiment that runs as a local simulation or against remote
 * hardware driven through a LabVIEW VI over TCP. The EJS framework calls _resetModel to set every
 * variable. _initializeModel then runs three initialization pages (measurement lists, look and
 * feel, remote core and two video receivers), _stepModel runs the exchange page and _updateModel
 * runs four constraint pages. While connected, each step pulls camera frames and integer counts,
 * converts the counts to lens and screen positions in metres and traces rays. User actions either
 * record (1/s, 1/s') points and fit a line, or mark two lens positions, to derive the focal
 * length; all of this state lives in public fields shared by model, view and the VI's controls and
 * indicators.
 */
package Optica.LENTES.remLentesUNED_pkg;

import elbevan.EJSElbeVan;
import es.uned.dia.jcsombria.labview_connector.protocol.tcp.Labview;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorResourceUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

import webcam.VideoReceiver;

/**
 * Extends the EJS Model; the constructor builds the simulation, and the reset, initialization,
 * step and update hooks below are the methods the Model contract expects.
 */
public class remLentesUNED extends Model {

  /**
   * The simulation and its view.
   */
  public remLentesUNEDSimulation _simulation = null;
  public remLentesUNEDView       _view = null;
  public remLentesUNED             _model = this;
  /**
   * Maps an internal page reference to the localized HTML pages registered for it; it is created
   * in the static initializer, so it exists before any static call to _addHtmlPageInfo.
   */
  static private Map<String, Set<HtmlPageInfo>> __htmlPagesMap;

  /**
   * Creates the set for a reference on first use; a locale string that LocaleItem cannot resolve
   * returns null and the page is silently not registered.
   */
  static public void _addHtmlPageInfo(final String internalPageReference,
                                  final String locale,
                                  final String page,
                                  final String title)
  {
    final Set<HtmlPageInfo> current;
    {
      final Set<HtmlPageInfo> _current = __htmlPagesMap.get(internalPageReference);
      if (_current == null) {
        current = new HashSet<HtmlPageInfo>();
        __htmlPagesMap.put(internalPageReference, current);
      } else
        current = _current;
    }
    final LocaleItem localeItem = LocaleItem.getLocaleItem(locale);
    if (localeItem != null)
      current.add(new HtmlPageInfo(localeItem, page, title));
  }

  /**
   * One pass over the set: an exact locale match returns at once, otherwise the last
   * default-locale entry seen is returned, or null if the reference is unknown; with a HashSet,
   * which default wins among several is not fixed.
   */
  static public HtmlPageInfo _getHtmlPageClassInfo(final String internalPageReference,
                                               	   final LocaleItem desiredLocale)
  {
    final Set<HtmlPageInfo> current = __htmlPagesMap.get(internalPageReference);
    if (current == null)
      return null; // Not found
    HtmlPageInfo defaultPageInfo = null;
    for (final HtmlPageInfo result : current) {
      if (result.getLocaleItem().isDefaultItem()) {
        defaultPageInfo = result; // Found default
      }
      if (result.getLocaleItem().equals(desiredLocale))
        return result; // Exact match
    }
    return defaultPageInfo; // Return default
  }

  /**
   * Instance-level access to the same static registry, for callers holding only a Model.
   */
  public HtmlPageInfo _getHtmlPageInfo(final String internalPageReference,
                            	   final LocaleItem desiredLocale)
  {
    return _getHtmlPageClassInfo(internalPageReference, desiredLocale);
  }

  static {
    // Registers the resource bundle base for this class and adds Spanish as an extra translation.
    __translatorUtil = new TranslatorResourceUtil("Optica.LENTES.remLentesUNED_pkg.remLentesUNED"); /** translation list */
    __translatorUtil.addTranslation("es");
    __htmlPagesMap = new HashMap<String, Set<HtmlPageInfo>>(); /** set of HTML pages */
  }


   static public String _getEjsModel () {
    return "/Optica/LENTES/remLentesUNED.ejs"; /** the source EJS model file */
  }

  static public String _getModelDirectory () {
    return "Optica/LENTES/";
  }

  static public Dimension _getEjsAppletDimension () {
    return new Dimension (805, 566); /** the dimension of the applet window */
  }

  /**
   * Builds a new set on each call listing the images and the video library jar the model needs
   * packaged.
   */
  static public Set<String> _getEjsResources () {
    Set<String> resources = new HashSet<String>();
    resources.add("/Optica/LENTES/Lentes/flag_en.GIF");
    resources.add("/Optica/LENTES/Lentes/PlottingPanel.gif");
    resources.add("/Optica/LENTES/library/webcam.jar");
    resources.add("/Optica/LENTES/Lentes/saveSmall.gif");
    resources.add("/Optica/LENTES/Lentes/flag_es.GIF");
    resources.add("/Optica/LENTES/Lentes/j2ee_rmi.gif");
    resources.add("/Optica/LENTES/Lentes/math3.gif");
    return resources;
  }

  public String _getClassEjsModel() { return _getEjsModel(); }
  public Set<String> _getClassEjsResources() { return _getEjsResources(); }
  public String _getClassModelDirectory() { return _getModelDirectory(); }
  public View _getView() { return _view; }
  public Simulation _getSimulation() { return _simulation; }
  /**
   * One model step per view refresh.
   */
  public int _getPreferredStepsPerDisplay() { return 1; }

  /**
   * "-_lookAndFeel" consumes the following argument as the look-and-feel name; the decoration
   * flags only take effect when a look and feel is given.
   */
  static public boolean _common_initialization (String[] args) {

    int __ii; /** loop counter */

        // Analyze the arguments
    String _lookAndFeel = null;
    boolean _decorate = true;
    if (args!=null) for (__ii=0; __ii<args.length; ++__ii) {
        if (args[__ii].equals("-_lookAndFeel")) { __ii++; _lookAndFeel = args[__ii]; }
        else if (args[__ii].equals("-_decorateWindows")) _decorate = true;
        else if (args[__ii].equals("-_doNotDecorateWindows")) _decorate = false;
    }

    if (_lookAndFeel!=null) {  // Set look and feel if requested
        org.opensourcephysics.display.OSPRuntime.setLookAndFeel(_decorate, _lookAndFeel);
    }

    // Lets resources named relative to the model directory be found by the resource loader.
    ResourceLoader.addSearchPath("Optica/LENTES/");
    // The library path is set once, either in the osp_ejs branch or, if that branch did not run or
    // threw, by the fallback after the screen setup.
    boolean _isPathSet=false; /** is the dynamic library path set */
    try {
        if ("true".equals(System.getProperty("org.osp.launcher"))) {
            org.opensourcephysics.display.OSPRuntime.setLauncherMode(true);
        }
    } catch (Exception __e1) { }
    boolean _isRedirectStreams=false;
    try {
      if (System.getProperty("osp_ejs")!=null) {
        _isRedirectStreams = true;
        Simulation.setPathToLibrary("C:/Users/Usuario/Desktop/EJS_5.01beta/bin/config/");
        _isPathSet = true;
      } 
    } catch (Exception _exc) { _isPathSet=false; }
    // A missing or non-numeric "screen" property makes parseInt throw; the exception is swallowed
    // and the default screen stays.
    try{ // Change the default screen if it is present
        String property = System.getProperty("screen");
        EjsControl.setDefaultScreen(Integer.parseInt(property));
    } catch (Exception __e2) { }

    if (!_isPathSet) Simulation.setPathToLibrary("C:/Users/Usuario/Desktop/EJS_5.01beta/bin/config/");

    return true;
  }

  /**
   * Standalone entry point: runs the shared setup, then constructs the model, which builds its
   * simulation from the arguments.
   */
  static public void main (String[] args) {
    if (!_common_initialization(args)) {
      if (OSPRuntime.isLauncherMode())
        return; // Do not System.exit
      else System.exit(-1);
    }
    remLentesUNED _mainInstance = new remLentesUNED(args);
  }

  /**
   * Embeds the model under a host frame and returns the view component named "mainFrame", or null
   * if setup reports failure.
   */
  static public JComponent getModelPane(String[] args, JFrame parent) {
    if (!_common_initialization(args)) return null;
    return (JComponent) new remLentesUNED("mainFrame", parent, null, null, args, true)._getView().getComponent("mainFrame");
  }

  public remLentesUNED() { this(null, null, null, null, null, false); }
  public remLentesUNED(String[] args) { this(null, null, null, null, args, true); }
  /**
   * Windows are kept hidden while the simulation and view are built and the arguments processed,
   * then released, so they do not appear half-built.
   */
  public remLentesUNED(String _simName, Frame _container, URL __url, LauncherApplet _data, String[] args, boolean _isStandalone) {
    ControlWindow.setKeepHidden(true);  // to avoid windows from appearing
    __theArguments = args;
    __theApplet = _data;
    NumberFormat _format =  NumberFormat.getInstance();
    if (_format instanceof DecimalFormat) ((DecimalFormat) _format).getDecimalFormatSymbols().setDecimalSeparator('.');
    _simulation = new remLentesUNEDSimulation(this, _simName, _container, __url, _isStandalone);
    _simulation.processArguments(args);
    ControlWindow.setKeepHidden(false);
  }

  /**
   * Sets every model variable to its starting value and re-enables all pages; the field
   * declarations below carry the same values for the first construction.
   */
  public void _resetModel () {
    _isEnabled_initialization1 = true;
    _isEnabled_initialization2 = true;
    _isEnabled_initialization3 = true;
    _isEnabled_evolution1 = true;
    _isEnabled_constraints1 = true;
    _isEnabled_constraints2 = true;
    _isEnabled_constraints3 = true;
    _isEnabled_constraints4 = true;
    metodo=false;
    labelTitle="Focal length of a thin lens (Method 1)";
    xRayos = new double[5];
    yImagen = new double[7];
    rayoM0 = new double[5];
    rayoM1 = new double[5];
    rayoM2 = new double[5];
    rayoM3 = new double[5];
    color_rayos=Color.RED;
    showrays=true;
    // Random focal length in [0.2, 0.5) m; acceptButtonAction overwrites it with 0.254 when a
    // remote session starts.
    f=Math.random()*0.3+0.2;
    xLente=1;
    xPantalla=2;
    // Thin-lens image distance for the starting lens position, e.g. f=0.25 and xLente=1 give
    // 1*0.25/0.75 ≈ 0.333 m; it is computed here and not refreshed by later steps.
    s2_teorico=xLente*f/(xLente-f);
    s2_experimental=xPantalla-xLente;
    s2_expRem=1.185;
    resolucion=0.001;
    yLente=0;
    yPantalla=0;
    contador=1;
    // Room for 50 fit points; registrar_medida doubles both arrays when N reaches their length.
    array_X = new double[50];
    array_Y = new double[50];
    X_recta = new double[2];
    Y_recta = new double[2];
    t_ajuste=false;
    b_ajuste=false;
    puntos_visibles=false;
    registroS1=null;
    registroS2=null;
    registroInvS1=null;
    registroInvS2=null;
    reg_xMarca1=null;
    reg_xMarca2=null;
    reg_f_exp=null;
    reg_error_f=null;
    color_posicion1=Color.WHITE;
    color_posicion2=Color.WHITE;
    visible_marca1=false;
    visible_marca2=false;
    activar_Marcar=true;
    activar_Borrar=false;
    activar_Calcular=false;
    color_displays=Color.BLACK;
    resultados_visibles=false;
    color_R1=new Color(238,238,238,255);
    color_R2=Color.WHITE;
    connected=false;
    // Slot and remaining time, overwritten from the LabVIEW link on each step while the VI runs.
    leftTime=7200;
    slotTime=7200;
    vi=null;
    loginString="";
    passwordString="";
    xRemLens=0;
    // Slider positions in metres, matching the 0.015 offset and 1.185 span used when counts are
    // converted.
    xRemLensCont=0.015;
    xRemScreen=0;
    xRemScreenCont=1.2;
    stop=false;
    // Recibe1/Recibe2 hold the raw integer indicator counts; recibe1Value/recibe2Value hold the
    // lens and screen positions in metres derived from them.
    Recibe1=0;
    recibe1Value=0.015;
    Recibe2=0;
    recibe2Value=1.2;
    stringURL1="http://127.0.0.1:8081/axis-cgi/mjpg/video.cgi";
    stringURL2="http://127.0.0.1:8082/axis-cgi/mjpg/video.cgi";
    isMJPEG=true;
    delay=20;
    videocam1=null;
    videocam2=null;
    lastErrorVideo="Video status: No video in simulation mode.";
    ejsPosition = new double[3];
    ejsMatrix = new double[4][4];
    uhuPosition = new double[3];
    uhuMatrix = new double[4][4];
    centerPosition = new double[3];
    centerMatrix = new double[4][4];
    Z_from_Marker=-4.05;
    Y_from_Marker=0.62;
    nucleo=new EJSElbeVan("203.0.113.10","443","Lentes Delgadas");
    // Anonymous Labview subclass binding model fields to named VI variables: openVI gives the VI
    // path and the variable list, where (con) marks controls written and (ind) indicators read;
    // setValues pushes xRemLens, xRemScreen and stop; this getValues stores the indicators as
    // ints. The model's own getValues further down is a separate method that converts counts to
    // metres.
    labview=new Labview("<labview:localhost:2055>") {
      public boolean openVI() {
        return super.openVI( "lentes3/lentes3.vi" , "xRemLens(con),xRemScreen(con),Recibe1(ind),Recibe2(ind),stop(con)");
      }

      public void setValues() {
        setValue( "xRemLens(con)" , xRemLens );
        setValue( "xRemScreen(con)" , xRemScreen );
        setValue( "stop(con)" , stop );
      }

      public void getValues() {
        Recibe1 = getInt( "Recibe1(ind)" );
        Recibe2 = getInt( "Recibe2(ind)" );
      }
    };
  }

  public void _initializeSolvers () {

  }

  /**
   * Enabled flags are copied before any page runs, so a page that disables a later one only takes
   * effect on the next call; a page setting __shouldBreak stops the remaining pages and solver
   * initialization.
   */
  public void _initializeModel () {
    __shouldBreak = false; // Clear the break instruction
    boolean initialization1 = _isEnabled_initialization1;
    boolean initialization2 = _isEnabled_initialization2;
    boolean initialization3 = _isEnabled_initialization3;
    if (initialization1) _initialization1();
    if (__shouldBreak) return; // break instruction found
    if (initialization2) _initialization2();
    if (__shouldBreak) return; // break instruction found
    if (initialization3) _initialization3();
    if (__shouldBreak) return; // break instruction found
    _initializeSolvers();
  }

  public void _automaticResetSolvers() { 

  }

  public void _resetSolvers() { 

  }

  public void _stepModel() {
    __shouldBreak = false; // Clear the break instruction
    boolean evolution1 = _isEnabled_evolution1;
    if (evolution1) _evolution1();
    if (__shouldBreak) return; // break instruction found
  }

  /**
   * Pages run in order Connected, ray tracing, results, register; ray tracing depends on connected
   * having just been refreshed by the first page.
   */
  public void _updateModel() {
    __shouldBreak = false; // Clear the break instruction
    boolean constraints1 = _isEnabled_constraints1;
    boolean constraints2 = _isEnabled_constraints2;
    boolean constraints3 = _isEnabled_constraints3;
    boolean constraints4 = _isEnabled_constraints4;
    if (constraints1) _constraints1();
    if (__shouldBreak) return; // break instruction found
    if (constraints2) _constraints2();
    if (__shouldBreak) return; // break instruction found
    if (constraints3) _constraints3();
    if (__shouldBreak) return; // break instruction found
    if (constraints4) _constraints4();
    if (__shouldBreak) return; // break instruction found
  }

  /**
   * Marks the simulation ended and drops the array references so they can be collected.
   */
  public void _freeMemory() {
    getSimulation().setEnded();

    xRayos = null;
    yImagen = null;
    rayoM0 = null;
    rayoM1 = null;
    rayoM2 = null;
    rayoM3 = null;
    array_X = null;
    array_Y = null;
    X_recta = null;
    Y_recta = null;
    ejsPosition = null;
    ejsMatrix = null;
    uhuPosition = null;
    uhuMatrix = null;
    centerPosition = null;
    centerMatrix = null;

    System.gc();
  }

// ---------------------------
// Variables 
// ---------------------------

  private boolean _isEnabled_initialization1=true, _isEnabled_initialization2=true, _isEnabled_initialization3=true, _isEnabled_evolution1=true, _isEnabled_constraints1=true, _isEnabled_constraints2=true, _isEnabled_constraints3=true, _isEnabled_constraints4=true;
  /**
   * false selects method 1 (linear fit of inverse distances), true selects method 2 (two marked
   * lens positions).
   */
  public boolean metodo=false;
  public String labelTitle="Focal length of a thin lens (Method 1)";
  public double []xRayos;
  public double []yImagen;
  public double []rayoM0;
  public double []rayoM1;
  public double []rayoM2;
  public double []rayoM3;
  public Object color_rayos=Color.RED;
  public boolean showrays=true;
  /**
   * These initializers run before the constructor body; _resetModel assigns the same values again.
   */
  public double f=Math.random()*0.3+0.2;
  public double xLente=1;
  public double xPantalla=2;
  public double s2_teorico=xLente*f/(xLente-f);
  public double s2_experimental=xPantalla-xLente;
  public double s2_expRem=1.185;
  public double resolucion=0.001;
  public double yLente=0;
  public double yPantalla=0;
  public int contador=1;
  public double []array_X;
  public double []array_Y;
  /**
   * Number of points stored in array_X/array_Y; ajuste_lineal needs at least 3.
   */
  public int N;
  /**
   * m and c are the slope and intercept of the fit of 1/s' against 1/s; error_m and error_c are
   * their standard errors, all rounded to display precision.
   */
  public double m;
  public double c;
  public double error_m;
  public double error_c;
  /**
   * Two-point segment drawing the fitted line, extended 10% of the data range past each end.
   */
  public double []X_recta;
  public double []Y_recta;
  /**
   * t_ajuste is set once a line has been fitted; b_ajuste becomes true while the third point is
   * recorded and false after a fit, and while it is false recording hides results and the line.
   */
  public boolean t_ajuste=false;
  public boolean b_ajuste=false;
  public String formato_m="";
  public String formato_c="";
  public boolean puntos_visibles=false;
  /**
   * Declared as Object but assigned an ArrayList by _initialization1; the casts in guardar_medida
   * and borrar_datos rely on that page having run.
   */
  public Object registroS1=null;
  public Object registroS2=null;
  public Object registroInvS1=null;
  public Object registroInvS2=null;
  public double dato_s1;
  public double dato_s2;
  public double inv_s1;
  public double inv_s2;
  public Object reg_xMarca1=null;
  public Object reg_xMarca2=null;
  public Object reg_f_exp=null;
  public Object reg_error_f=null;
  /**
   * Marked lens positions on the scaled axis used by marcar_posicion and inverted by the
   * posición_bessel methods.
   */
  public double xMarca1;
  public double xMarca2;
  public Object color_posicion1=Color.WHITE;
  public Object color_posicion2=Color.WHITE;
  public boolean visible_marca1=false;
  public boolean visible_marca2=false;
  public boolean activar_Marcar=true;
  public boolean activar_Borrar=false;
  public boolean activar_Calcular=false;
  public double f_experimental;
  public double error_f;
  public Object color_displays=Color.BLACK;
  public boolean resultados_visibles=false;
  public Object color_R1=new Color(238,238,238,255);
  public Object color_R2=Color.WHITE;
  public String formato_f="";
  public String formato_deltaf="";
  public boolean connected=false;
  public double leftTime=7200;
  public double slotTime=7200;
  public Object vi=null;
  public String loginString="";
  public String passwordString="";
  /**
   * Integer counts sent to the VI; setValue1 and setValue2 map the metre sliders to them.
   */
  public int xRemLens=0;
  public double xRemLensCont=0.015;
  public int xRemScreen=0;
  public double xRemScreenCont=1.2;
  public boolean stop=false;
  public int Recibe1=0;
  public double recibe1Value=0.015;
  public int Recibe2=0;
  public double recibe2Value=1.2;
  public String stringURL1="http://127.0.0.1:8081/axis-cgi/mjpg/video.cgi";
  public String stringURL2="http://127.0.0.1:8082/axis-cgi/mjpg/video.cgi";
  /**
   * Passed to both VideoReceiver constructors in _initialization3.
   */
  public boolean isMJPEG=true;
  public int delay=20;
  public Object videocam1=null;
  public Object videocam2=null;
  public String lastErrorVideo="Video status: No video in simulation mode.";
  public boolean ejsVisible;
  public double []ejsPosition;
  public double [][]ejsMatrix;
  public boolean uhuVisible;
  public double []uhuPosition;
  public double [][]uhuMatrix;
  public boolean centerVisible;
  public double []centerPosition;
  public double [][]centerMatrix;
  public double Z_from_Marker=-4.05;
  public double Y_from_Marker=0.62;
  public EJSElbeVan nucleo;
  public Labview labview;

  /**
   * Separate ifs, not else-if, test every name; an unknown name only prints a warning and changes
   * no flag.
   */
  public void _setPageEnabled(final String locator, final boolean state) {
    boolean found = false;
    if ("InitRegister".equals(locator)) { found = true; _isEnabled_initialization1 = state; } 
    if ("InitView".equals(locator)) { found = true; _isEnabled_initialization2 = state; } 
    if ("InitRemote".equals(locator)) { found = true; _isEnabled_initialization3 = state; } 
    if ("Continous exchange".equals(locator)) { found = true; _isEnabled_evolution1 = state; } 
    if ("Connected".equals(locator)) { found = true; _isEnabled_constraints1 = state; } 
    if ("Trazado de rayos".equals(locator)) { found = true; _isEnabled_constraints2 = state; } 
    if ("Resultados".equals(locator)) { found = true; _isEnabled_constraints3 = state; } 
    if ("Registro de medidas".equals(locator)) { found = true; _isEnabled_constraints4 = state; } 
    if (!found) System.out.println("_setPageEnabled() warning. Page not found: "+locator);
  }

  /**
   * The lists every measurement is appended to; they must exist before guardar_medida,
   * borrar_datos or createMfile run.
   */
  public void _initialization1() {
//Se crean los ArrayList donde se guardarán los datos

registroS1=new ArrayList();
registroS2=new ArrayList();
registroInvS1=new ArrayList();
registroInvS2=new ArrayList();
  }

  /**
   * Tries the older internal Nimbus class name, then the standard one; failures are ignored and
   * the later success wins. The refresh requires _view to exist already.
   */
  public void _initialization2() {
try{
	UIManager.setLookAndFeel("com.sun.java.swing.plaf.nimbus.NimbusLookAndFeel");
}
catch (Exception ex){}
try{
	UIManager.setLookAndFeel("javax.swing.plaf.nimbus.NimbusLookAndFeel");
}
catch (Exception ex){}
SwingUtilities.updateComponentTreeUI(_view.getContainer("mainFrame"));
  }

  /**
   * Connects the remote core and creates both video receivers without connecting them;
   * acceptButtonAction connects them later. The priority change applies to whichever thread runs
   * this page.
   */
  public void _initialization3() {
nucleo.connect();
videocam1=new VideoReceiver(stringURL1,"app",isMJPEG,"HTTP",delay);
videocam2=new VideoReceiver(stringURL2,"app",isMJPEG,"HTTP",delay);
Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
  }

  /**
   * Only while connected: refreshes both camera images, and if the VI is running reads positions
   * and timing. s2_expRem is the lens-to-screen distance rounded to the millimetre, e.g. 1.2 −
   * 0.215 gives round(985)/1000 = 0.985 m.
   */
  public void _evolution1() {
if(connected){
	getVideo1();
	getVideo2();
	if ((labview.isRunning())) {
		getValues();
		s2_expRem=Math.round((recibe2Value-recibe1Value)*1000)/1000.0;
		slotTime=labview.getTimeSlot();
		leftTime=labview.getLeftTime();
	}
}	
  }

  /**
   * Runs first so the later pages and the connect button see the current link state.
   */
  public void _constraints1() {
connected=labview.isConnected();
  }

  /**
   * Retraces the rays from the measured lens and screen positions on each update while connected.
   */
  public void _constraints2() {
if (connected){
    trazadoRayos(recibe1Value,recibe2Value);
}
  }

  /**
   * Switches the result text between visible colors and a pale grey and white pair.
   */
  public void _constraints3() {
if (resultados_visibles){
color_R1=Color.BLACK;
color_R2=Color.BLUE;
}
else{
color_R1=new Color(228,238,238,255);
color_R2=Color.WHITE;
}
  }

  /**
   * Points show only once a nonzero object distance is recorded; borrar_datos zeroes dato_s1 and
   * so hides them.
   */
  public void _constraints4() {
// Visibilidad de los puntos de mediciones 
if (dato_s1==0) puntos_visibles=false;
else puntos_visibles=true;
  }

  /**
   * Keeps the lens at least 0.017 and at least 0.02 before the screen, and on the axis.
   */
  public void cursor_Lente() {
yLente=0;
   if(xLente<0.017) xLente=0.017;
   if(xLente>xPantalla-0.02) xLente=xPantalla-0.02;
   }

  /**
   * The lens-distance clamp runs after the upper bound, so a lens above 1.98 pushes the screen
   * past 2 (lens 1.99 gives 2.01).
   */
  public void cursor_Pantalla() {
yPantalla=0;
    if (xPantalla>2) xPantalla=2;
    if(xPantalla<xLente+0.02) xPantalla=xLente+0.02;
  }

  /**
   * Saves on a new thread so the caller returns at once; the message prints after _saveText
   * returns.
   */
  public void saveRegister(final String nameFile,final String data) {
	new Thread(new Runnable() {public void run() { _saveText(nameFile,data);  System.out.println("The data have been saved...");  }}).start();
  }

  /**
   * Builds four lines from the lists' toString, e.g. "S=[-0.3, -0.4]".
   */
  public String createMfile() {
StringBuffer str=new StringBuffer();
str.append("S="+registroS1.toString()+"\n");
str.append("S'="+registroS2.toString()+"\n");
str.append("InvS="+registroInvS1.toString()+"\n");
str.append("InvS'="+registroInvS2.toString()+"\n");
return str.toString();
  }

  /**
   * Sets the ray arrays from lens position x and screen position xScreen and returns them packed
   * as rows.
   */
  public double [][]trazadoRayos(final double x,final double xScreen) {
// Ray tracing for a lens at x with the screen at xScreen
double factor=0.325;
// X coordinates of each ray's five vertices: screen, lens, −0.04, lens, screen, matching the five
// heights in each rayoM array.
xRayos = new double[] {xScreen, x, -0.04 , x  ,  xScreen};
	double yLens=factor*x;
	double yImg=0;
	// Thin-lens image distance, e.g. f=0.254 and x=0.5 give 0.127/0.246 ≈ 0.516.
	double xImg=x*f/(x-f);
// At x equal to f the image distance is infinite, so the ray height is taken as the lens height.
if (x==f) yImg=yLens;
else
if (x!=0)
  yImg=(xImg+x-xScreen)*yLens/xImg;
	double yP=factor*xScreen-yImg;
	int boolean1=0;
	int boolean2=0;
	// 0/1 flags from lens position: x in (0.707, 1.05] sets boolean1 only, above 1.05 both; they
	// add yP to the outer rays and zero the matching image points.
	if(x>0.707 && x<=1.05) boolean1=1;
	if (x>1.05) { boolean1=1; boolean2=1;}
	
	int p1=1,p2=1,p3=1;
	// Zeroes image points whose scaled height exceeds 0.67, e.g. yImg=0.3 keeps 0.3 and 0.6 but
	// drops 0.9 (p3=0).
	if(Math.abs(yImg)>0.67){p1=0;p2=0;p3=0;} else
	if(Math.abs(2*yImg)>0.67){p2=0;p3=0;} else
	if(Math.abs(3*yImg)>0.67) p3=0;	
	
// Each ray is symmetric about the axis, and the three rays scale the heights by 1, 2 and 3.
rayoM1 = new double[] {yImg, yLens, 0, -yLens, -yImg };
rayoM2 = new double[] { 2*(yImg+boolean2*yP), 2*yLens, 0, -2*yLens, -2*(yImg+boolean2*yP) };
rayoM3 = new double[] { 3*(yImg+boolean1*yP), 3*yLens, 0, -3*yLens, -3*(yImg+boolean1*yP) };
	yImagen = new double[] {3*yImg*(1-boolean1)*p3, 2*yImg*(1-boolean2)*p2, yImg*p1, 0, -yImg*p1, -2*yImg*(1-boolean2)*p2, -3*yImg*(1-boolean1)*p3 };
// rayoM0 is not reassigned here, so its row keeps its previous contents (zeros after reset).
double[][]values = new double[5][5];
	for(int i=0;i<5;i++){
	values[0][i]=xRayos[i];
	values[1][i]=rayoM0[i];
	values[2][i]=rayoM1[i];
	values[3][i]=rayoM2[i];
	values[4][i]=rayoM3[i];
	}
  return values; // xRayos, rayoM0, rayoM1, rayoM2, rayoM3
  }

  /**
   * Connects, opens and runs the VI, clears traces, fixes f at 0.254, commands both axes to count
   * 0, reads the indicators at once to seed the positions, then connects any camera not yet
   * connected.
   */
  public void acceptButtonAction() {
		labview.connect();
		labview.openVI();
		labview.runVI(false);

_view.resetTraces();
f=0.254;
labview.setValue("xRemLens(con)",0);
labview.setValue("xRemScreen(con)", 0);
// Lens metres = 0.015 − 1.185·count/46900, so count 0 gives 0.015 and −46900 gives 1.2.
recibe1Value=0.015-1.185*labview.getInt("Recibe1(ind)")/46900;
// Screen metres = 0.015 + 1.185·(46900 − count)/46900, so count 46900 gives 0.015 and 0 gives 1.2.
recibe2Value=0.015+1.185*(46900-labview.getInt("Recibe2(ind)"))/46900;

connectVideo1();
connectVideo2();
  }

  /**
   * The first call sets mark 1; later calls set mark 2, disable marking and enable the calculate
   * action.
   */
  public void marcar_posicion() {
if ((visible_marca1)==false) {
	// Rounds to the millimetre, then maps to the scaled axis, e.g. 0.5 gives (0.5 − 0.8)/0.923 ≈
	// −0.325.
	xMarca1=(Math.round(recibe1Value*1000)/1000.0-0.8)/0.923076923076923;
	visible_marca1=true;
	color_posicion1=Color.BLACK;
}
else{
	xMarca2=(Math.round(recibe1Value*1000)/1000.0-0.8)/0.923076923076923;
	visible_marca2=true;
	color_posicion2=Color.BLACK;
	activar_Marcar=false;
	activar_Calcular=true; //De esta forma se activa el boton de calcular la distancia focal.
}

activar_Borrar=true;

  }

  /**
   * The first point clears the view. The object distance is negated and rounded to the millimetre,
   * and each inverse is rounded to the decimals of its propagated uncertainty resolucion/s²:
   * s1=−0.3 gives 0.0111, cifra_significativa returns 2, and 1/s1 becomes −3.33.
   */
  public void registrar_medida(final double pos_Objeto,final double pos_Imagen) {
if (N==0) { // Si es el primer dato se borra el gráfico de momentos anteriores
	_resetView();
}

if(b_ajuste==false){ 
	resultados_visibles=false;
	t_ajuste=false;
	if (N>=2) b_ajuste=true; // Se necesitan 3 valores hasta poder crear la ventana de ajuste
}
  
  
dato_s1=-Math.round(pos_Objeto*1000)/1000.0;
dato_s2=pos_Imagen;
  
int c_s1=cifra_significativa( ((resolucion)/(dato_s1*dato_s1)), 4);
inv_s1=Math.round(1/dato_s1*Math.pow(10,c_s1))/Math.pow(10,c_s1);

int c_s2=cifra_significativa( ((resolucion)/(dato_s2*dato_s2)), 4);
inv_s2=Math.round(1/dato_s2*Math.pow(10,c_s2))/Math.pow(10,c_s2);

// Doubles capacity when full, e.g. 50 to 100 at the 51st point.
if (N==array_X.length) { array_X=java.util.Arrays.copyOf(array_X,2*N); array_Y=java.util.Arrays.copyOf(array_Y,2*N); }
array_X[N]=inv_s1;
array_Y[N]=inv_s2;

N++; 

  }

  /**
   * Appends the current point to the four lists as boxed Doubles.
   */
  public void guardar_medida() {
((ArrayList) registroS1).add(new Double(dato_s1));
((ArrayList) registroS2).add(new Double(dato_s2));

((ArrayList) registroInvS1).add(new Double(inv_s1));
((ArrayList) registroInvS2).add(new Double(inv_s2));	
  }

  /**
   * Least-squares fit of y=1/s' on x=1/s; the N−2 divisors in the errors require at least 3
   * points.
   */
  public void ajuste_lineal() {
/**
	Método de la máxima verosimilitud. 
*/
if (  (N>=3) ){

	double SUMA_XY=0;
	double SUMA_X=0;
	double SUMA_Y=0;
	double SUMA_X2=0;
	double SUMA_Y2=0;
	
	double Xmin=array_X[0];
	double Xmax=array_X[0];

	for (int a=0; a<N; a++) {
	SUMA_X+=array_X[a];
	SUMA_X2+=array_X[a]*array_X[a];

	SUMA_Y+=array_Y[a];
	SUMA_Y2+=array_Y[a]*array_Y[a];

	SUMA_XY+=array_X[a]*array_Y[a];
	
	if(array_X[a]<Xmin) Xmin=array_X[a];
	if(array_X[a]>Xmax) Xmax=array_X[a];
	}

	double m1=SUMA_X/N;
	double m2=SUMA_Y/N;

	// D equals Σ(x − mean)²; if every x is equal it is zero and slope and intercept become
	// non-finite.
	double D=(SUMA_X2+m1*m1*N-2*m1*SUMA_X);
	m=(SUMA_XY-m1*SUMA_Y)/D;
	c=m2-m*m1;

	// e.g. x from −4 to −2 gives a line from −4.2 to −1.8.
	X_recta[0]=Xmin-(Xmax-Xmin)/10;
	X_recta[1]=Xmax+(Xmax-Xmin)/10;
	Y_recta[0]=m*X_recta[0]+c;
	Y_recta[1]=m*X_recta[1]+c;
  

	t_ajuste=true;
  
	/**  
	Cálculo del error de la pendiente.
	"descomponemos" el numerador del error de m.	
	*/
	double n_m=SUMA_Y2+m*m*SUMA_X2+N*c*c-2*m*SUMA_XY-2*c*SUMA_Y+2*m*c*SUMA_X;
  
	error_m=Math.sqrt( n_m /(D*(N-2)) );
	
	// Slope and its error are rounded to the decimals of the error's first significant digit, at
	// most 4.
	int c_m=cifra_significativa(error_m, 4);
	error_m=Math.round(error_m*Math.pow(10,c_m))/Math.pow(10,c_m);
	m=Math.round(m*Math.pow(10,c_m))/Math.pow(10,c_m);
	
	formato_m=formato_display(c_m);
 
 
	/**
	Error de la ordenada en el origen. Lo mismo que con la pendiente.
	*/
	
	error_c=Math.sqrt( (1.0/N+ m1*m1/D)*n_m/(N-2) );
	
	int c_c=cifra_significativa(error_c, 4);
	error_c=Math.round(error_c*Math.pow(10,c_c))/Math.pow(10,c_c);
	c=Math.round(c*Math.pow(10,c_c))/Math.pow(10,c_c);
	
	formato_c=formato_display(c_c);



	
	// Uses the rounded intercept just computed.
	calcular_focal();



	resultados_visibles=true;
	b_ajuste=false;
}
  }

  /**
   * f = 1/c and error_f = f²·error_c: c=4.0 and error_c=0.1 give f=0.25 and 0.00625, which
   * cifra_significativa rounds to 3 decimals, 0.006.
   */
  public void calcular_focal() {
/**
La ordenada en el origen de la ecuación de los puntos experimentales es el inverso de la distancia focal objeto:
 c=f´=1/f
 f´=f
 
 	Error de f: para ello utilizamos la propiedad de las derivadas logarítmicas:
 	
 ln c= ln (1/f) 	c(y´/y)=f(t´/t)=f= 1/c
 
 (t´/t)= (del´/dc)=f   del´=fdc
 
 error(f)=f²·error(c)
 
 */

 f_experimental=1/c;
 error_f=error_c*f_experimental*f_experimental;
 
 int c_error=cifra_significativa(error_f, 4);
 error_f=Math.round(error_f*Math.pow(10,c_error))/Math.pow(10,c_error);
 f_experimental=Math.round(f_experimental*Math.pow(10,c_error))/Math.pow(10,c_error);
 
 formato_deltaf=formato_display(c_error);
 formato_f="f= "+formato_deltaf+" m";
 formato_deltaf=""+formato_deltaf+" m";
 
 }

  /**
   * Uses the distance x between the two marks, converted back to metres, and D = recibe2Value: f =
   * (D² − x²)/(4D). D=1.2 and x=0.4 give 0.267; the error 0.000611 has 3 decimals at most, so it
   * rounds to 0.001.
   */
  public void calcular_focal2() {
/**
La ordenada en el origen de la ecuación de los puntos experimentales es el inverso de la distancia focal objeto:
 c=f´=1/f
 f´=f

 	Error de f: para ello utilizamos el método de propagación de la incertidumbre en cantidades cuyos errores son funciones de varias variables independientes.
*/

double x=Math.abs(xMarca1-xMarca2)*0.923076923076923;
f_experimental=(recibe2Value*recibe2Value-x*x)/(4*recibe2Value);
 
error_f=(resolucion)/(4)*( 1 + (4*x)/recibe2Value + (x/recibe2Value*(x/recibe2Value)) );
 
int c_error=cifra_significativa(error_f, 3);
 error_f=Math.round(error_f*Math.pow(10,c_error))/Math.pow(10,c_error);
 f_experimental=Math.round(f_experimental*Math.pow(10,c_error))/Math.pow(10,c_error);
 
 formato_deltaf=formato_display(c_error);

 formato_f="f´= "+formato_deltaf+" m";
 formato_deltaf=" ±"+formato_deltaf+" m";
 
 color_displays=Color.YELLOW;

 activar_Calcular=false;
 
 
  }

  /**
   * Zeroes the used array entries and the current point, then sets b_ajuste true so the next
   * recording does not hide results. Clears the lists, marks and result, and restores the button
   * states.
   */
  public void borrar_datos() {
int a=0;

while(a<N){
	array_X[a]=0;
	array_Y[a]=0;
	a++;
}

dato_s1=0;
dato_s2=0;
inv_s1=0;
inv_s2=0;

N=0;

 _resetView();

resultados_visibles=false;
t_ajuste=false;
b_ajuste=true;

((ArrayList) registroS1).clear();
((ArrayList) registroS2).clear();
((ArrayList) registroInvS1).clear();
((ArrayList) registroInvS2).clear();

///////////////////////////////ayudas de marcar posición

visible_marca1=false;
visible_marca2=false;
color_posicion1=Color.WHITE;
color_posicion2=Color.WHITE;
xMarca1=0;
xMarca2=0;
color_displays=Color.BLACK;
f_experimental=0;
error_f=0;

activar_Marcar=true;
activar_Calcular=false;
activar_Borrar=false;


  }

  /**
   * Counts the decimals needed to reach x's first nonzero digit, capped at s: 0.0123 gives 2, any
   * x ≥ 1 or negative gives 0, and x < 10^−s gives s.
   */
  public int cifra_significativa(final double x,final int s) {
/**
error lo quita en notación científica a un formato determinado
x es el valor del error o lo que estemos midiendo 
s es el número de cifras disponibles
*/

int c=0;
double val;

do {
val=Math.floor( x*Math.pow(10,c) );
c++;

} while( (val==0)&&(c<(s+1)) );
return c-1;

  }

  /**
   * Decimal pattern with c places; any c outside 0–4 returns an empty string.
   */
  public String formato_display(final int c) {
String str="";
if (c==0)str="0";
if (c==1)str="0.0";
if (c==2)str="0.00";
if (c==3)str="0.000";
if (c==4)str="0.0000";
return str;
  }

  /**
   * Copies the latest frame into the bench image only while camera 1 is connected; camera 2 feeds
   * the screen image the same way.
   */
  public void getVideo1() {
if (((webcam.VideoReceiver)videocam1).isConnected()){
    _view.ImagenBanco.setImage(((webcam.VideoReceiver)videocam1).getImage());
}
  }

  public void getVideo2() {
if (((webcam.VideoReceiver)videocam2).isConnected()){
    _view.ImagenPantalla.setImage(((webcam.VideoReceiver)videocam2).getImage());
}
  }

  /**
   * Connects only when not already connected, so repeated presses do not reconnect.
   */
  public void connectVideo1() {
if (((webcam.VideoReceiver)videocam1).isConnected() ==false)  ((webcam.VideoReceiver)videocam1).connect();
  }

  public void connectVideo2() {
 if (((webcam.VideoReceiver)videocam2).isConnected() ==false)  ((webcam.VideoReceiver)videocam2).connect();
  }

  public void disconnectVideo1() {
 if (((webcam.VideoReceiver)videocam1).isConnected()) {
	((webcam.VideoReceiver)videocam1).disconnect();
 }
  }

  public void disconnectVideo2() {
 if (((webcam.VideoReceiver)videocam2).isConnected()) {
	((webcam.VideoReceiver)videocam2).disconnect();
 }
  }

  /**
   * Converts counts only when getDataAvailable reports more than 24, using the same formulas as
   * acceptButtonAction.
   */
  public void getValues() {
if( labview.getDataAvailable() > 24){

recibe1Value=(0.015-1.185*labview.getInt("Recibe1(ind)")/46900);
recibe2Value=0.015+1.185*(46900-labview.getInt("Recibe2(ind)"))/46900;
}
  }

  /**
   * Clamps the lens slider to [0.015, screen − 0.0147]; the count is negative and truncated toward
   * zero, e.g. 0.5 gives −19195.
   */
  public void setValue1() {
if (xRemLensCont<0.015) {
xRemLensCont=0.015;
}
if (xRemLensCont>xRemScreenCont-0.0147){
xRemLensCont=xRemScreenCont-0.0147;
}
int pos=(int)(-46900.0*(xRemLensCont-0.015)/1.185);
labview.setValue("xRemLens(con)",pos);
  }

  /**
   * Keeps the screen at least 0.17 and 0.0147 past the lens; 0.6 gives count 23153, while 1.2
   * gives −593, which is clamped to 0.
   */
  public void setValue2() {
if (xRemScreenCont<0.17) {
xRemScreenCont=0.17;
}
if (xRemScreenCont<xRemLensCont+0.0147) {
xRemScreenCont=xRemLensCont+0.0147;
}
int pos=(int)(46900.0*(1.185-xRemScreenCont)/1.185);

if (pos<0) pos=0;
labview.setValue( "xRemScreen(con)" , pos );
  }

  /**
   * The file name is built from a fixed prefix and contador.
   */
  public void _method_for_SaveGraph_action() {
_saveImage("Lentes1Sim_graph_"+contador,"graphPanel");
  }

  public void _method_for_SaveData_action() {
_saveText("Lentes1Sim_"+contador,createMfile());
  }

  public void _method_for_Español_action() {
_view.setLocale("es");
labelTitle=(_getStringProperty("labelTitle1"));
  }

  public void _method_for_English_action() {
_view.setLocale("en");
labelTitle=(_getStringProperty("labelTitle1"));
  }

  /**
   * Returns to method 1 and hides both marks without clearing their values.
   */
  public void _method_for_Metodo1_action() {
metodo=false;
visible_marca1=false;
visible_marca2=false;
labelTitle=(_getStringProperty("labelTitle1"));
  }

  /**
   * Available only while method 1 is active.
   */
  public boolean _method_for_Metodo2_enabled() {
return !metodo;
  }

  public void _method_for_Metodo2_action() {
metodo=true;
labelTitle=(_getStringProperty("labelTitle2"));
  }

  public void _method_for_deslizador_pantallaR_action() {
setValue2();
  }

  public void _method_for_deslizador_lenteR_action() {
setValue1();
  }

  public boolean _method_for_method1RemPanel_visible() {
return !metodo;
  }

  /**
   * Uses the measured lens position as object distance and the lens-to-screen distance as image
   * distance, then appends the point to the lists.
   */
  public void _method_for_registrar_medidaR_action() {
registrar_medida(recibe1Value,s2_expRem);
guardar_medida();
  }

  public void _method_for_showRays_actionOn() {
showrays=false;
  }

  public void _method_for_showRays_actionOff() {
showrays=true;
  }

  public void _method_for_deleteRBut_action() {
borrar_datos();

((ArrayList) registroS1).clear();
((ArrayList) registroS2).clear();
((ArrayList) registroInvS1).clear();
((ArrayList) registroInvS2).clear();
  }

  /**
   * The button's action also disconnects: stops the VI, closes it, then drops the link.
   */
  public boolean _method_for_connectBut_enabled() {
return !connected;
  }

  public void _method_for_connectBut_action() {
if (connected==false) acceptButtonAction();
else{
	labview.stopVI();
	labview.closeVI();
	labview.disconnect();
}
  }

  public void _method_for_Marcador2_action() {
marcar_posicion();
  }

  public void _method_for_calcular_focal2_action() {
calcular_focal2();
guardar_medida();
  }

  /**
   * Inverts the mapping in marcar_posicion, e.g. −0.325 gives back about 0.5.
   */
  public double _method_for_posición_bessel12_variable() {
return xMarca1*0.923076923076923+0.8;
  }

  public double _method_for_posición_bessel22_variable() {
return xMarca2*0.923076923076923+0.8;
  }

  public void _method_for_showRays2_actionOn() {
showrays=false;
  }

  public void _method_for_showRays2_actionOff() {
showrays=true;
  }

  public void _method_for_deleteRBut2_action() {
borrar_datos();
  }

  public int _method_for_datos_experimentales_maxpoints() {
return N+1;
  }

  public void _method_for_ajuste_lineal_action() {
ajuste_lineal();
  }

  /**
   * One table row: s, s', 1/s, 1/s'.
   */
  public double []_method_for_dataTable_input() {
return new double[] {dato_s1,dato_s2,inv_s1,inv_s2};
  }

}

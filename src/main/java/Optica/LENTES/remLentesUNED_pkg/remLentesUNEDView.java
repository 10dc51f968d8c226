/*
 * Links a Swing window for a thin-lens bench experiment to the fields of the remLentesUNED model,
 * matching them by name, on top of EjsControl. The constructor first connects view and model. It
 * then builds every widget through createControl, createControl50 and createControl100 on the
 * Swing event thread, and finally registers each model variable name with addListener. Data moves
 * both ways through those names: read(String) copies a value held by the view into the model
 * field, and propagateValues pushes model fields back to the view. A per-variable canBeChanged
 * flag, cleared by blockVariable and set again by read(String) or reset, decides whether each push
 * happens.
 */
package Optica.LENTES.remLentesUNED_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.drawing2d.ControlImage2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.swing.ControlBar;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDataTable;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlMenu;
import org.colos.ejs.library.control.swing.ControlMenuBar;
import org.colos.ejs.library.control.swing.ControlMenuItem;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTabbedPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JProgressBarDouble;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.display.DataPanel;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * View side of the model/view pair, built on EjsControl for element handling and implementing
 * View. It keeps one public field per widget, so model code can reach a component directly. Beside
 * those fields and the two back references, its only state is one private boolean per bound
 * variable. Those booleans are read by propagateValues and written by read(String), blockVariable
 * and reset.
 */
class remLentesUNEDView extends EjsControl implements View {
  private remLentesUNEDSimulation _simulation; // <-- This reference is for the _simulation object
  private remLentesUNED _model;  // <-- This reference is reused every time you need the _model
  /**
   * Every widget field below is null until createControl and its two continuations have run. After
   * that, each holds the object returned by getObject() for the element of the same name, cast to
   * the declared type. mainFrame is declared as a plain Component, so code that needs frame
   * methods on it has to cast it again.
   */
  public Component mainFrame;
  public JMenuBar MenuBar;
  public JMenu SaveFiles;
  public JMenuItem SaveGraph;
  public JMenuItem SaveData;
  public JMenu Language;
  public JMenuItem Español;
  public JMenuItem English;
  public JMenu Method;
  public JMenuItem Metodo1;
  public JMenuItem Metodo2;
  /**
   * Tab container whose tabs are titled Main, Graph and Data. mainPanel, graphPanel and dataPanel
   * are attached to it in that same order, so the titles line up with the panels only as long as
   * that creation order is kept.
   */
  public JTabbedPane divider;
  public JPanel mainPanel;
  public JPanel topPanel;
  public JLabel titleLabel;
  /**
   * Bench picture area with fixed axes, -1 to 1 in X and -1.1 to 1.1 in Y. Its visibility is tied
   * to the model's connected flag, so none of its images, masks or markers show until connected is
   * true.
   */
  public DrawingPanel2D video;
  public ElementImage ImagenPantalla;
  public ElementImage ImagenBanco;
  public ElementShape imagesSeparation;
  public ElementShape hideTopBench;
  /**
   * The two markers are placed at xMarca1 and xMarca2 along the bench. Their visibility follows
   * visible_marca1 and visible_marca2, and they are created with enabled false, so the user cannot
   * drag them. Their position changes only through the model.
   */
  public InteractiveArrow marca_Bessel12;
  public InteractiveArrow marca_Bessel22;
  public JPanel controlsPanel;
  public JPanel remoteCursorsPanel;
  public JPanel remLabelsPanel;
  public JLabel etiqueta_pantallaR;
  public JLabel etiqueta_lenteR;
  public JPanel remCursorsPanel;
  /**
   * The two sliders write into the continuous model variables xRemScreenCont and xRemLensCont over
   * the same range, 0.015 to 1.2. The integer fields xRemScreen and xRemLens are registered
   * separately and are not tied to any slider in this class.
   */
  public JSliderDouble deslizador_pantallaR;
  public JSliderDouble deslizador_lenteR;
  public JPanel remDisplayPanel;
  public JPanel screenPosPanel2;
  public JTextField posicion_pantalla2;
  public JLabel unitsLabel22;
  public JPanel lensPosPanel2;
  public JTextField posicion_lente2;
  public JLabel unitsLabel3;
  public JPanel remoteContPanel;
  public JPanel method1RemPanel;
  public JPanel remButtons;
  public JPanel regMeasureButton;
  public JButton registrar_medidaR;
  public JPanel hideClearButtons;
  public JButton showRays;
  public JButton deleteRBut;
  public JPanel remDistDisplays;
  public JTextField sDistanceR;
  public JTextField s2DistanceR;
  public JPanel messagesPanel;
  public JButton connectBut;
  public JPanel panel;
  /**
   * Countdown bar tied to leftTime, with slotTime as its upper limit. It sits inside panel, which
   * is only visible while connected is true.
   */
  public JProgressBarDouble remainingTime2;
  public JPanel method2RemPanel;
  public JPanel buttons2RemPanel;
  public JButton Marcador2;
  public JButton calcular_focal2;
  public JPanel posRemValues;
  public JPanel texto_etiquetas2;
  public JLabel BesselPos1;
  public JLabel BesselPos2;
  public JPanel valores_numéricos2;
  public JTextField posición_bessel12;
  public JTextField posición_bessel22;
  public JPanel focalRemDisplay;
  public JTextField focal_f2;
  public JTextField error_focal2;
  public JPanel remButtons2;
  public JPanel blankPanel3;
  public JButton showRays2;
  public JButton deleteRBut2;
  public JPanel blankPanel4;
  public JPanel graphPanel;
  public JPanel resultsPanel;
  public DrawingPanel2D equationFrame;
  public ElementImage equation;
  public JPanel resultsFrame;
  public JPanel resultados_1;
  public JPanel etiquetas_texto;
  public JLabel labelRegresion;
  public JLabel labelN;
  public JLabel labelm;
  public JLabel labeldeltam;
  public JLabel labelc;
  public JLabel labeldeltac;
  public JPanel displays_valores;
  public JLabel labelRegType;
  public JTextField display_N;
  public JTextField display_m;
  public JTextField display_deltam;
  public JTextField display_c;
  public JTextField display_deltac;
  public JPanel resultados_2;
  public JLabel labelf;
  public JTextField display_f;
  public JLabel labeldeltaf;
  public JTextField display_deltaf;
  /**
   * Plot of 1/s against 1/s'. It holds the measured points trace and the two-point regression line
   * trace, and sits on the Graph tab.
   */
  public PlottingPanel2D graph;
  public InteractiveTrace datos_experimentales;
  public InteractiveTrace recta_ajuste;
  public JPanel buttonsPanel;
  public JButton ajuste_lineal;
  public JPanel dataPanel;
  public DataPanel dataTable;

  /**
   * Builds the view and ties it to the simulation's model. The order of the steps below matters.
   * The model gets its back reference and is reset before any widget exists. Widgets are created,
   * and the listener names are registered only at the very end.
   */
  public remLentesUNEDView(remLentesUNEDSimulation _simulation, String _reference, Frame _frame) {
    super(_simulation, _reference, _frame);
    this._simulation = _simulation;
    // The cast to remLentesUNED assumes the simulation's model is that exact class. Any other
    // model type throws ClassCastException here, before any widget is built.
    this._model = (remLentesUNED) _simulation.getModel(); // <-- This reference is reused every time you need the _model
    // The model receives this view before _resetModel runs and before createControl. Any model
    // code that runs during those steps sees every widget field of this view still null.
    this._model._view = this;
    // The action and property strings set later begin with _model., which is the same name
    // registered here as a target. If that prefix is renamed in either place, it must be renamed
    // in the other.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    _model._resetModel();
    initialize();
    // setUpdateSimulation stays false through codebase setup, the first update(), control
    // creation, the element menu entries and the second update(). It is switched back to true only
    // just before the listener names are registered.
    setUpdateSimulation(false);
    // System.getProperty returns null when jnlp.codebase is not defined, and new URL(null) then
    // throws MalformedURLException. The empty catch swallows that and any other exception, so
    // construction goes on without a user codebase being set by this call.
    try {
      	setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch(Exception exc) {} 
    // This first update() runs before any element exists. A second update() follows once the
    // controls and element menu entries are in place.
    update();
  // Swing widgets are built on the event dispatch thread. If the constructor already runs there,
  // createControl is called directly, because invokeAndWait throws an Error when called from that
  // thread. Otherwise invokeAndWait hands createControl to that thread and blocks until it
  // returns, so later lines see every widget field assigned unless creation failed.
  if(SwingUtilities.isEventDispatchThread()) {
      createControl();
   }
  else {
      try {
         // The anonymous Runnable calls createControl through the qualified
         // remLentesUNEDView.this. That reaches the enclosing view instance rather than the
         // Runnable itself.
         SwingUtilities.invokeAndWait(new Runnable() {
             public void run() {
                remLentesUNEDView.this.createControl();
             }
         });
      } catch(InvocationTargetException exc1) {
          // An exception thrown inside createControl arrives wrapped in InvocationTargetException.
          // It is only printed, and construction continues with whatever elements were added
          // before the failure, leaving later widget fields null.
          exc1.printStackTrace();
      } catch(InterruptedException exc2) {
          // If this thread is interrupted while waiting, the trace is printed and construction
          // carries on. invokeAndWait may have returned before createControl finished, so
          // createControl can still be pending or running on the event thread.
          exc2.printStackTrace();
      }
  }
  // Element menu entries are added only now, after the whole element tree exists, so every created
  // element is already known to the control when they are built.
  addElementsMenuEntries();
  update();
  setUpdateSimulation(true);
  // Every name registered below has a branch in read(String), in propagateValues and in
  // blockVariable, a flag field, a line in reset and a public model field. To add a variable, add
  // it in all of those places with exactly the same spelling.
  addListener("metodo");
  addListener("labelTitle");
  addListener("xRayos");
  addListener("yImagen");
  addListener("rayoM0");
  addListener("rayoM1");
  addListener("rayoM2");
  addListener("rayoM3");
  addListener("color_rayos");
  addListener("showrays");
  addListener("f");
  addListener("xLente");
  addListener("xPantalla");
  addListener("s2_teorico");
  addListener("s2_experimental");
  addListener("s2_expRem");
  addListener("resolucion");
  addListener("yLente");
  addListener("yPantalla");
  addListener("contador");
  addListener("array_X");
  addListener("array_Y");
  addListener("N");
  addListener("m");
  addListener("c");
  addListener("error_m");
  addListener("error_c");
  addListener("X_recta");
  addListener("Y_recta");
  addListener("t_ajuste");
  addListener("b_ajuste");
  addListener("formato_m");
  addListener("formato_c");
  addListener("puntos_visibles");
  addListener("registroS1");
  addListener("registroS2");
  addListener("registroInvS1");
  addListener("registroInvS2");
  addListener("dato_s1");
  addListener("dato_s2");
  addListener("inv_s1");
  addListener("inv_s2");
  addListener("reg_xMarca1");
  addListener("reg_xMarca2");
  addListener("reg_f_exp");
  addListener("reg_error_f");
  addListener("xMarca1");
  addListener("xMarca2");
  addListener("color_posicion1");
  addListener("color_posicion2");
  addListener("visible_marca1");
  addListener("visible_marca2");
  addListener("activar_Marcar");
  addListener("activar_Borrar");
  addListener("activar_Calcular");
  addListener("f_experimental");
  addListener("error_f");
  addListener("color_displays");
  addListener("resultados_visibles");
  addListener("color_R1");
  addListener("color_R2");
  addListener("formato_f");
  addListener("formato_deltaf");
  // connected controls the visibility of both the video drawing panel and the panel holding the
  // countdown bar.
  addListener("connected");
  addListener("leftTime");
  addListener("slotTime");
  addListener("vi");
  // No element created in this class uses these two names. They only pass between view and model
  // through read(String) and propagateValues like any other registered variable.
  addListener("loginString");
  addListener("passwordString");
  addListener("xRemLens");
  addListener("xRemLensCont");
  addListener("xRemScreen");
  addListener("xRemScreenCont");
  addListener("stop");
  // recibe1Value is shown in posicion_lente2 and sDistanceR, and recibe2Value in
  // posicion_pantalla2. The integer Recibe1 and Recibe2 are not tied to any widget here.
  addListener("Recibe1");
  addListener("recibe1Value");
  addListener("Recibe2");
  addListener("recibe2Value");
  addListener("stringURL1");
  addListener("stringURL2");
  addListener("isMJPEG");
  addListener("delay");
  addListener("videocam1");
  addListener("videocam2");
  addListener("lastErrorVideo");
  addListener("ejsVisible");
  addListener("ejsPosition");
  // The three Matrix variables are two-dimensional. read(String) copies them row by row into the
  // model's existing rows instead of replacing them.
  addListener("ejsMatrix");
  addListener("uhuVisible");
  addListener("uhuPosition");
  addListener("uhuMatrix");
  addListener("centerVisible");
  addListener("centerPosition");
  addListener("centerMatrix");
  addListener("Z_from_Marker");
  addListener("Y_from_Marker");
  } // constructor

  /**
   * Does nothing. All copying from the view into the model happens one name at a time in
   * read(String).
   */
  public void read() {
  } // read()

  /**
   * Copies one named value from the view into the model field of the same name, then sets that
   * variable's canBeChanged flag. This lifts an earlier blockVariable, so the next propagateValues
   * pushes the model value again. The checks are separate ifs rather than else-ifs, so every
   * comparison runs on each call. An unknown or null name matches none of them and changes
   * nothing.
   */
  public void read(String _name) {
    // metodo enables the Metodo1 menu item and shows method2RemPanel, so switching it changes
    // which controls the user sees.
    if("metodo".equals(_name)) { // boolean
      _model.metodo = getBoolean("metodo");
      __metodo_canBeChanged__ = true;
    }
    if("labelTitle".equals(_name)) { // String
      _model.labelTitle = getString("labelTitle");
      __labelTitle_canBeChanged__ = true;
    }
    // The model array is never replaced or resized. With 8 values from the view and a model array
    // of 5, only indices 0 to 4 are copied. With 3 values, indices 0 to 2 are overwritten and
    // indices 3 and 4 keep their old contents. A stored object that is not a double[] makes the
    // cast throw ClassCastException, and a null one fails at data.length.
    if("xRayos".equals(_name)) { // double[]
      double[] data =  (double[]) getValue("xRayos").getObject();
      int length = data.length;
      if(length>_model.xRayos.length) length = _model.xRayos.length;
      for(int i=0;i<length;i++) _model.xRayos[i] = data[i];
      __xRayos_canBeChanged__ = true;
    }
    if("yImagen".equals(_name)) { // double[]
      double[] data =  (double[]) getValue("yImagen").getObject();
      int length = data.length;
      if(length>_model.yImagen.length) length = _model.yImagen.length;
      for(int i=0;i<length;i++) _model.yImagen[i] = data[i];
      __yImagen_canBeChanged__ = true;
    }
    // The four rayoM arrays below use the same truncating copy. Their lengths are set by the
    // model's arrays, never by what the view sends.
    if("rayoM0".equals(_name)) { // double[]
      double[] data =  (double[]) getValue("rayoM0").getObject();
      int length = data.length;
      if(length>_model.rayoM0.length) length = _model.rayoM0.length;
      for(int i=0;i<length;i++) _model.rayoM0[i] = data[i];
      __rayoM0_canBeChanged__ = true;
    }
    if("rayoM1".equals(_name)) { // double[]
      double[] data =  (double[]) getValue("rayoM1").getObject();
      int length = data.length;
      if(length>_model.rayoM1.length) length = _model.rayoM1.length;
      for(int i=0;i<length;i++) _model.rayoM1[i] = data[i];
      __rayoM1_canBeChanged__ = true;
    }
    if("rayoM2".equals(_name)) { // double[]
      double[] data =  (double[]) getValue("rayoM2").getObject();
      int length = data.length;
      if(length>_model.rayoM2.length) length = _model.rayoM2.length;
      for(int i=0;i<length;i++) _model.rayoM2[i] = data[i];
      __rayoM2_canBeChanged__ = true;
    }
    if("rayoM3".equals(_name)) { // double[]
      double[] data =  (double[]) getValue("rayoM3").getObject();
      int length = data.length;
      if(length>_model.rayoM3.length) length = _model.rayoM3.length;
      for(int i=0;i<length;i++) _model.rayoM3[i] = data[i];
      __rayoM3_canBeChanged__ = true;
    }
    if("color_rayos".equals(_name)) { // Object
      _model.color_rayos = getObject("color_rayos");
      __color_rayos_canBeChanged__ = true;
    }
    if("showrays".equals(_name)) { // boolean
      _model.showrays = getBoolean("showrays");
      __showrays_canBeChanged__ = true;
    }
    // Scalar doubles such as f are assigned outright through getDouble. The flag line after each
    // assignment is what lets propagateValues send the value back on its next pass.
    if("f".equals(_name)) { // double
      _model.f = getDouble("f");
      __f_canBeChanged__ = true;
    }
    if("xLente".equals(_name)) { // double
      _model.xLente = getDouble("xLente");
      __xLente_canBeChanged__ = true;
    }
    if("xPantalla".equals(_name)) { // double
      _model.xPantalla = getDouble("xPantalla");
      __xPantalla_canBeChanged__ = true;
    }
    if("s2_teorico".equals(_name)) { // double
      _model.s2_teorico = getDouble("s2_teorico");
      __s2_teorico_canBeChanged__ = true;
    }
    if("s2_experimental".equals(_name)) { // double
      _model.s2_experimental = getDouble("s2_experimental");
      __s2_experimental_canBeChanged__ = true;
    }
    if("s2_expRem".equals(_name)) { // double
      _model.s2_expRem = getDouble("s2_expRem");
      __s2_expRem_canBeChanged__ = true;
    }
    if("resolucion".equals(_name)) { // double
      _model.resolucion = getDouble("resolucion");
      __resolucion_canBeChanged__ = true;
    }
    if("yLente".equals(_name)) { // double
      _model.yLente = getDouble("yLente");
      __yLente_canBeChanged__ = true;
    }
    if("yPantalla".equals(_name)) { // double
      _model.yPantalla = getDouble("yPantalla");
      __yPantalla_canBeChanged__ = true;
    }
    // contador and the other int variables go through getInt rather than getDouble, so the branch
    // for each variable must use the getter that matches the model field's type.
    if("contador".equals(_name)) { // int
      _model.contador = getInt("contador");
      __contador_canBeChanged__ = true;
    }
    if("array_X".equals(_name)) { // double[]
      double[] data =  (double[]) getValue("array_X").getObject();
      int length = data.length;
      if(length>_model.array_X.length) length = _model.array_X.length;
      for(int i=0;i<length;i++) _model.array_X[i] = data[i];
      __array_X_canBeChanged__ = true;
    }
    if("array_Y".equals(_name)) { // double[]
      double[] data =  (double[]) getValue("array_Y").getObject();
      int length = data.length;
      if(length>_model.array_Y.length) length = _model.array_Y.length;
      for(int i=0;i<length;i++) _model.array_Y[i] = data[i];
      __array_Y_canBeChanged__ = true;
    }
    // N feeds display_N, whose format "0" shows a whole number, so a value of 7 appears as 7.
    if("N".equals(_name)) { // int
      _model.N = getInt("N");
      __N_canBeChanged__ = true;
    }
    if("m".equals(_name)) { // double
      _model.m = getDouble("m");
      __m_canBeChanged__ = true;
    }
    if("c".equals(_name)) { // double
      _model.c = getDouble("c");
      __c_canBeChanged__ = true;
    }
    if("error_m".equals(_name)) { // double
      _model.error_m = getDouble("error_m");
      __error_m_canBeChanged__ = true;
    }
    if("error_c".equals(_name)) { // double
      _model.error_c = getDouble("error_c");
      __error_c_canBeChanged__ = true;
    }
    // X_recta and Y_recta feed recta_ajuste, whose trace keeps at most 2 points, so only the two
    // ends of the fitted line are drawn from them.
    if("X_recta".equals(_name)) { // double[]
      double[] data =  (double[]) getValue("X_recta").getObject();
      int length = data.length;
      if(length>_model.X_recta.length) length = _model.X_recta.length;
      for(int i=0;i<length;i++) _model.X_recta[i] = data[i];
      __X_recta_canBeChanged__ = true;
    }
    if("Y_recta".equals(_name)) { // double[]
      double[] data =  (double[]) getValue("Y_recta").getObject();
      int length = data.length;
      if(length>_model.Y_recta.length) length = _model.Y_recta.length;
      for(int i=0;i<length;i++) _model.Y_recta[i] = data[i];
      __Y_recta_canBeChanged__ = true;
    }
    if("t_ajuste".equals(_name)) { // boolean
      _model.t_ajuste = getBoolean("t_ajuste");
      __t_ajuste_canBeChanged__ = true;
    }
    if("b_ajuste".equals(_name)) { // boolean
      _model.b_ajuste = getBoolean("b_ajuste");
      __b_ajuste_canBeChanged__ = true;
    }
    if("formato_m".equals(_name)) { // String
      _model.formato_m = getString("formato_m");
      __formato_m_canBeChanged__ = true;
    }
    if("formato_c".equals(_name)) { // String
      _model.formato_c = getString("formato_c");
      __formato_c_canBeChanged__ = true;
    }
    if("puntos_visibles".equals(_name)) { // boolean
      _model.puntos_visibles = getBoolean("puntos_visibles");
      __puntos_visibles_canBeChanged__ = true;
    }
    // The registro values are typed Object and are assigned with no check here. A mismatch would
    // only appear where the model uses them.
    if("registroS1".equals(_name)) { // Object
      _model.registroS1 = getObject("registroS1");
      __registroS1_canBeChanged__ = true;
    }
    if("registroS2".equals(_name)) { // Object
      _model.registroS2 = getObject("registroS2");
      __registroS2_canBeChanged__ = true;
    }
    if("registroInvS1".equals(_name)) { // Object
      _model.registroInvS1 = getObject("registroInvS1");
      __registroInvS1_canBeChanged__ = true;
    }
    if("registroInvS2".equals(_name)) { // Object
      _model.registroInvS2 = getObject("registroInvS2");
      __registroInvS2_canBeChanged__ = true;
    }
    if("dato_s1".equals(_name)) { // double
      _model.dato_s1 = getDouble("dato_s1");
      __dato_s1_canBeChanged__ = true;
    }
    if("dato_s2".equals(_name)) { // double
      _model.dato_s2 = getDouble("dato_s2");
      __dato_s2_canBeChanged__ = true;
    }
    if("inv_s1".equals(_name)) { // double
      _model.inv_s1 = getDouble("inv_s1");
      __inv_s1_canBeChanged__ = true;
    }
    if("inv_s2".equals(_name)) { // double
      _model.inv_s2 = getDouble("inv_s2");
      __inv_s2_canBeChanged__ = true;
    }
    if("reg_xMarca1".equals(_name)) { // Object
      _model.reg_xMarca1 = getObject("reg_xMarca1");
      __reg_xMarca1_canBeChanged__ = true;
    }
    if("reg_xMarca2".equals(_name)) { // Object
      _model.reg_xMarca2 = getObject("reg_xMarca2");
      __reg_xMarca2_canBeChanged__ = true;
    }
    if("reg_f_exp".equals(_name)) { // Object
      _model.reg_f_exp = getObject("reg_f_exp");
      __reg_f_exp_canBeChanged__ = true;
    }
    if("reg_error_f".equals(_name)) { // Object
      _model.reg_error_f = getObject("reg_error_f");
      __reg_error_f_canBeChanged__ = true;
    }
    // xMarca1 and xMarca2 set the x positions of the two bench markers. A change here moves the
    // arrows on the next push from the model.
    if("xMarca1".equals(_name)) { // double
      _model.xMarca1 = getDouble("xMarca1");
      __xMarca1_canBeChanged__ = true;
    }
    if("xMarca2".equals(_name)) { // double
      _model.xMarca2 = getDouble("xMarca2");
      __xMarca2_canBeChanged__ = true;
    }
    if("color_posicion1".equals(_name)) { // Object
      _model.color_posicion1 = getObject("color_posicion1");
      __color_posicion1_canBeChanged__ = true;
    }
    if("color_posicion2".equals(_name)) { // Object
      _model.color_posicion2 = getObject("color_posicion2");
      __color_posicion2_canBeChanged__ = true;
    }
    if("visible_marca1".equals(_name)) { // boolean
      _model.visible_marca1 = getBoolean("visible_marca1");
      __visible_marca1_canBeChanged__ = true;
    }
    if("visible_marca2".equals(_name)) { // boolean
      _model.visible_marca2 = getBoolean("visible_marca2");
      __visible_marca2_canBeChanged__ = true;
    }
    if("activar_Marcar".equals(_name)) { // boolean
      _model.activar_Marcar = getBoolean("activar_Marcar");
      __activar_Marcar_canBeChanged__ = true;
    }
    if("activar_Borrar".equals(_name)) { // boolean
      _model.activar_Borrar = getBoolean("activar_Borrar");
      __activar_Borrar_canBeChanged__ = true;
    }
    if("activar_Calcular".equals(_name)) { // boolean
      _model.activar_Calcular = getBoolean("activar_Calcular");
      __activar_Calcular_canBeChanged__ = true;
    }
    if("f_experimental".equals(_name)) { // double
      _model.f_experimental = getDouble("f_experimental");
      __f_experimental_canBeChanged__ = true;
    }
    if("error_f".equals(_name)) { // double
      _model.error_f = getDouble("error_f");
      __error_f_canBeChanged__ = true;
    }
    if("color_displays".equals(_name)) { // Object
      _model.color_displays = getObject("color_displays");
      __color_displays_canBeChanged__ = true;
    }
    if("resultados_visibles".equals(_name)) { // boolean
      _model.resultados_visibles = getBoolean("resultados_visibles");
      __resultados_visibles_canBeChanged__ = true;
    }
    if("color_R1".equals(_name)) { // Object
      _model.color_R1 = getObject("color_R1");
      __color_R1_canBeChanged__ = true;
    }
    if("color_R2".equals(_name)) { // Object
      _model.color_R2 = getObject("color_R2");
      __color_R2_canBeChanged__ = true;
    }
    if("formato_f".equals(_name)) { // String
      _model.formato_f = getString("formato_f");
      __formato_f_canBeChanged__ = true;
    }
    if("formato_deltaf".equals(_name)) { // String
      _model.formato_deltaf = getString("formato_deltaf");
      __formato_deltaf_canBeChanged__ = true;
    }
    // connected controls the visibility of video and panel, so the bench picture and the countdown
    // appear and disappear together.
    if("connected".equals(_name)) { // boolean
      _model.connected = getBoolean("connected");
      __connected_canBeChanged__ = true;
    }
    // leftTime is the value of remainingTime2, and slotTime is that bar's maximum.
    if("leftTime".equals(_name)) { // double
      _model.leftTime = getDouble("leftTime");
      __leftTime_canBeChanged__ = true;
    }
    if("slotTime".equals(_name)) { // double
      _model.slotTime = getDouble("slotTime");
      __slotTime_canBeChanged__ = true;
    }
    if("vi".equals(_name)) { // Object
      _model.vi = getObject("vi");
      __vi_canBeChanged__ = true;
    }
    if("loginString".equals(_name)) { // String
      _model.loginString = getString("loginString");
      __loginString_canBeChanged__ = true;
    }
    if("passwordString".equals(_name)) { // String
      _model.passwordString = getString("passwordString");
      __passwordString_canBeChanged__ = true;
    }
    // xRemLens is an int, while xRemLensCont, the slider value, is a double. The two are read
    // separately and this class never converts one into the other.
    if("xRemLens".equals(_name)) { // int
      _model.xRemLens = getInt("xRemLens");
      __xRemLens_canBeChanged__ = true;
    }
    if("xRemLensCont".equals(_name)) { // double
      _model.xRemLensCont = getDouble("xRemLensCont");
      __xRemLensCont_canBeChanged__ = true;
    }
    if("xRemScreen".equals(_name)) { // int
      _model.xRemScreen = getInt("xRemScreen");
      __xRemScreen_canBeChanged__ = true;
    }
    if("xRemScreenCont".equals(_name)) { // double
      _model.xRemScreenCont = getDouble("xRemScreenCont");
      __xRemScreenCont_canBeChanged__ = true;
    }
    if("stop".equals(_name)) { // boolean
      _model.stop = getBoolean("stop");
      __stop_canBeChanged__ = true;
    }
    if("Recibe1".equals(_name)) { // int
      _model.Recibe1 = getInt("Recibe1");
      __Recibe1_canBeChanged__ = true;
    }
    if("recibe1Value".equals(_name)) { // double
      _model.recibe1Value = getDouble("recibe1Value");
      __recibe1Value_canBeChanged__ = true;
    }
    if("Recibe2".equals(_name)) { // int
      _model.Recibe2 = getInt("Recibe2");
      __Recibe2_canBeChanged__ = true;
    }
    if("recibe2Value".equals(_name)) { // double
      _model.recibe2Value = getDouble("recibe2Value");
      __recibe2Value_canBeChanged__ = true;
    }
    if("stringURL1".equals(_name)) { // String
      _model.stringURL1 = getString("stringURL1");
      __stringURL1_canBeChanged__ = true;
    }
    if("stringURL2".equals(_name)) { // String
      _model.stringURL2 = getString("stringURL2");
      __stringURL2_canBeChanged__ = true;
    }
    if("isMJPEG".equals(_name)) { // boolean
      _model.isMJPEG = getBoolean("isMJPEG");
      __isMJPEG_canBeChanged__ = true;
    }
    if("delay".equals(_name)) { // int
      _model.delay = getInt("delay");
      __delay_canBeChanged__ = true;
    }
    if("videocam1".equals(_name)) { // Object
      _model.videocam1 = getObject("videocam1");
      __videocam1_canBeChanged__ = true;
    }
    if("videocam2".equals(_name)) { // Object
      _model.videocam2 = getObject("videocam2");
      __videocam2_canBeChanged__ = true;
    }
    if("lastErrorVideo".equals(_name)) { // String
      _model.lastErrorVideo = getString("lastErrorVideo");
      __lastErrorVideo_canBeChanged__ = true;
    }
    // The visible, position and matrix variables for ejs, uhu and center are registered and copied
    // here, but no element built in this class uses them.
    if("ejsVisible".equals(_name)) { // boolean
      _model.ejsVisible = getBoolean("ejsVisible");
      __ejsVisible_canBeChanged__ = true;
    }
    if("ejsPosition".equals(_name)) { // double[]
      double[] data =  (double[]) getValue("ejsPosition").getObject();
      int length = data.length;
      if(length>_model.ejsPosition.length) length = _model.ejsPosition.length;
      for(int i=0;i<length;i++) _model.ejsPosition[i] = data[i];
      __ejsPosition_canBeChanged__ = true;
    }
    // Both dimensions are cut to the model's size. A 4x4 matrix from the view copied into a 3x3
    // model matrix writes only the top-left 3x3 block. Each row is checked against that model
    // row's own length, so rows of different lengths are handled one by one. The model's row
    // arrays themselves are kept.
    if("ejsMatrix".equals(_name)) { // double[][]
      double[][] data =  (double[][]) getValue("ejsMatrix").getObject();
      int length1 = data.length;
      if(length1>_model.ejsMatrix.length) length1 = _model.ejsMatrix.length;
      for(int i=0;i<length1;i++) {
        int length2 = data[i].length;
        if(length2>_model.ejsMatrix[i].length) length2 = _model.ejsMatrix[i].length;
        for(int j=0;j<length2;j++) _model.ejsMatrix[i][j] = data[i][j];
      }
      __ejsMatrix_canBeChanged__ = true;
    }
    if("uhuVisible".equals(_name)) { // boolean
      _model.uhuVisible = getBoolean("uhuVisible");
      __uhuVisible_canBeChanged__ = true;
    }
    if("uhuPosition".equals(_name)) { // double[]
      double[] data =  (double[]) getValue("uhuPosition").getObject();
      int length = data.length;
      if(length>_model.uhuPosition.length) length = _model.uhuPosition.length;
      for(int i=0;i<length;i++) _model.uhuPosition[i] = data[i];
      __uhuPosition_canBeChanged__ = true;
    }
    // Same row-by-row truncating copy as ejsMatrix. Model rows beyond the view's row count are
    // left unchanged.
    if("uhuMatrix".equals(_name)) { // double[][]
      double[][] data =  (double[][]) getValue("uhuMatrix").getObject();
      int length1 = data.length;
      if(length1>_model.uhuMatrix.length) length1 = _model.uhuMatrix.length;
      for(int i=0;i<length1;i++) {
        int length2 = data[i].length;
        if(length2>_model.uhuMatrix[i].length) length2 = _model.uhuMatrix[i].length;
        for(int j=0;j<length2;j++) _model.uhuMatrix[i][j] = data[i][j];
      }
      __uhuMatrix_canBeChanged__ = true;
    }
    if("centerVisible".equals(_name)) { // boolean
      _model.centerVisible = getBoolean("centerVisible");
      __centerVisible_canBeChanged__ = true;
    }
    if("centerPosition".equals(_name)) { // double[]
      double[] data =  (double[]) getValue("centerPosition").getObject();
      int length = data.length;
      if(length>_model.centerPosition.length) length = _model.centerPosition.length;
      for(int i=0;i<length;i++) _model.centerPosition[i] = data[i];
      __centerPosition_canBeChanged__ = true;
    }
    // Same row-by-row truncating copy as ejsMatrix, applied to centerMatrix.
    if("centerMatrix".equals(_name)) { // double[][]
      double[][] data =  (double[][]) getValue("centerMatrix").getObject();
      int length1 = data.length;
      if(length1>_model.centerMatrix.length) length1 = _model.centerMatrix.length;
      for(int i=0;i<length1;i++) {
        int length2 = data[i].length;
        if(length2>_model.centerMatrix[i].length) length2 = _model.centerMatrix[i].length;
        for(int j=0;j<length2;j++) _model.centerMatrix[i][j] = data[i][j];
      }
      __centerMatrix_canBeChanged__ = true;
    }
    if("Z_from_Marker".equals(_name)) { // double
      _model.Z_from_Marker = getDouble("Z_from_Marker");
      __Z_from_Marker_canBeChanged__ = true;
    }
    if("Y_from_Marker".equals(_name)) { // double
      _model.Y_from_Marker = getDouble("Y_from_Marker");
      __Y_from_Marker_canBeChanged__ = true;
    }
  } // read(String _name)

  /**
   * Pushes model state into the view. The playing and paused states are always sent. After that,
   * each variable is sent only while its flag is true, so a variable blocked through blockVariable
   * keeps whatever the view holds until read(String) or reset reopens it.
   */
  public void propagateValues() {
    // These two values have no flag and are sent on every call, even if every variable below is
    // blocked.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    if(__metodo_canBeChanged__) setValue("metodo", _model.metodo);
    if(__labelTitle_canBeChanged__) setValue("labelTitle", _model.labelTitle);
    if(__xRayos_canBeChanged__) setValue("xRayos", _model.xRayos);
    if(__yImagen_canBeChanged__) setValue("yImagen", _model.yImagen);
    if(__rayoM0_canBeChanged__) setValue("rayoM0", _model.rayoM0);
    if(__rayoM1_canBeChanged__) setValue("rayoM1", _model.rayoM1);
    if(__rayoM2_canBeChanged__) setValue("rayoM2", _model.rayoM2);
    if(__rayoM3_canBeChanged__) setValue("rayoM3", _model.rayoM3);
    if(__color_rayos_canBeChanged__) setValue("color_rayos", _model.color_rayos);
    if(__showrays_canBeChanged__) setValue("showrays", _model.showrays);
    if(__f_canBeChanged__) setValue("f", _model.f);
    if(__xLente_canBeChanged__) setValue("xLente", _model.xLente);
    if(__xPantalla_canBeChanged__) setValue("xPantalla", _model.xPantalla);
    if(__s2_teorico_canBeChanged__) setValue("s2_teorico", _model.s2_teorico);
    if(__s2_experimental_canBeChanged__) setValue("s2_experimental", _model.s2_experimental);
    if(__s2_expRem_canBeChanged__) setValue("s2_expRem", _model.s2_expRem);
    if(__resolucion_canBeChanged__) setValue("resolucion", _model.resolucion);
    if(__yLente_canBeChanged__) setValue("yLente", _model.yLente);
    if(__yPantalla_canBeChanged__) setValue("yPantalla", _model.yPantalla);
    if(__contador_canBeChanged__) setValue("contador", _model.contador);
    if(__array_X_canBeChanged__) setValue("array_X", _model.array_X);
    if(__array_Y_canBeChanged__) setValue("array_Y", _model.array_Y);
    if(__N_canBeChanged__) setValue("N", _model.N);
    if(__m_canBeChanged__) setValue("m", _model.m);
    if(__c_canBeChanged__) setValue("c", _model.c);
    if(__error_m_canBeChanged__) setValue("error_m", _model.error_m);
    if(__error_c_canBeChanged__) setValue("error_c", _model.error_c);
    if(__X_recta_canBeChanged__) setValue("X_recta", _model.X_recta);
    if(__Y_recta_canBeChanged__) setValue("Y_recta", _model.Y_recta);
    if(__t_ajuste_canBeChanged__) setValue("t_ajuste", _model.t_ajuste);
    if(__b_ajuste_canBeChanged__) setValue("b_ajuste", _model.b_ajuste);
    if(__formato_m_canBeChanged__) setValue("formato_m", _model.formato_m);
    if(__formato_c_canBeChanged__) setValue("formato_c", _model.formato_c);
    if(__puntos_visibles_canBeChanged__) setValue("puntos_visibles", _model.puntos_visibles);
    if(__registroS1_canBeChanged__) setValue("registroS1", _model.registroS1);
    if(__registroS2_canBeChanged__) setValue("registroS2", _model.registroS2);
    if(__registroInvS1_canBeChanged__) setValue("registroInvS1", _model.registroInvS1);
    if(__registroInvS2_canBeChanged__) setValue("registroInvS2", _model.registroInvS2);
    if(__dato_s1_canBeChanged__) setValue("dato_s1", _model.dato_s1);
    if(__dato_s2_canBeChanged__) setValue("dato_s2", _model.dato_s2);
    if(__inv_s1_canBeChanged__) setValue("inv_s1", _model.inv_s1);
    if(__inv_s2_canBeChanged__) setValue("inv_s2", _model.inv_s2);
    if(__reg_xMarca1_canBeChanged__) setValue("reg_xMarca1", _model.reg_xMarca1);
    if(__reg_xMarca2_canBeChanged__) setValue("reg_xMarca2", _model.reg_xMarca2);
    if(__reg_f_exp_canBeChanged__) setValue("reg_f_exp", _model.reg_f_exp);
    if(__reg_error_f_canBeChanged__) setValue("reg_error_f", _model.reg_error_f);
    if(__xMarca1_canBeChanged__) setValue("xMarca1", _model.xMarca1);
    if(__xMarca2_canBeChanged__) setValue("xMarca2", _model.xMarca2);
    if(__color_posicion1_canBeChanged__) setValue("color_posicion1", _model.color_posicion1);
    if(__color_posicion2_canBeChanged__) setValue("color_posicion2", _model.color_posicion2);
    if(__visible_marca1_canBeChanged__) setValue("visible_marca1", _model.visible_marca1);
    if(__visible_marca2_canBeChanged__) setValue("visible_marca2", _model.visible_marca2);
    if(__activar_Marcar_canBeChanged__) setValue("activar_Marcar", _model.activar_Marcar);
    if(__activar_Borrar_canBeChanged__) setValue("activar_Borrar", _model.activar_Borrar);
    if(__activar_Calcular_canBeChanged__) setValue("activar_Calcular", _model.activar_Calcular);
    if(__f_experimental_canBeChanged__) setValue("f_experimental", _model.f_experimental);
    if(__error_f_canBeChanged__) setValue("error_f", _model.error_f);
    if(__color_displays_canBeChanged__) setValue("color_displays", _model.color_displays);
    if(__resultados_visibles_canBeChanged__) setValue("resultados_visibles", _model.resultados_visibles);
    if(__color_R1_canBeChanged__) setValue("color_R1", _model.color_R1);
    if(__color_R2_canBeChanged__) setValue("color_R2", _model.color_R2);
    if(__formato_f_canBeChanged__) setValue("formato_f", _model.formato_f);
    if(__formato_deltaf_canBeChanged__) setValue("formato_deltaf", _model.formato_deltaf);
    if(__connected_canBeChanged__) setValue("connected", _model.connected);
    if(__leftTime_canBeChanged__) setValue("leftTime", _model.leftTime);
    if(__slotTime_canBeChanged__) setValue("slotTime", _model.slotTime);
    if(__vi_canBeChanged__) setValue("vi", _model.vi);
    if(__loginString_canBeChanged__) setValue("loginString", _model.loginString);
    if(__passwordString_canBeChanged__) setValue("passwordString", _model.passwordString);
    if(__xRemLens_canBeChanged__) setValue("xRemLens", _model.xRemLens);
    if(__xRemLensCont_canBeChanged__) setValue("xRemLensCont", _model.xRemLensCont);
    if(__xRemScreen_canBeChanged__) setValue("xRemScreen", _model.xRemScreen);
    if(__xRemScreenCont_canBeChanged__) setValue("xRemScreenCont", _model.xRemScreenCont);
    if(__stop_canBeChanged__) setValue("stop", _model.stop);
    if(__Recibe1_canBeChanged__) setValue("Recibe1", _model.Recibe1);
    if(__recibe1Value_canBeChanged__) setValue("recibe1Value", _model.recibe1Value);
    if(__Recibe2_canBeChanged__) setValue("Recibe2", _model.Recibe2);
    if(__recibe2Value_canBeChanged__) setValue("recibe2Value", _model.recibe2Value);
    if(__stringURL1_canBeChanged__) setValue("stringURL1", _model.stringURL1);
    if(__stringURL2_canBeChanged__) setValue("stringURL2", _model.stringURL2);
    if(__isMJPEG_canBeChanged__) setValue("isMJPEG", _model.isMJPEG);
    if(__delay_canBeChanged__) setValue("delay", _model.delay);
    if(__videocam1_canBeChanged__) setValue("videocam1", _model.videocam1);
    if(__videocam2_canBeChanged__) setValue("videocam2", _model.videocam2);
    if(__lastErrorVideo_canBeChanged__) setValue("lastErrorVideo", _model.lastErrorVideo);
    if(__ejsVisible_canBeChanged__) setValue("ejsVisible", _model.ejsVisible);
    if(__ejsPosition_canBeChanged__) setValue("ejsPosition", _model.ejsPosition);
    if(__ejsMatrix_canBeChanged__) setValue("ejsMatrix", _model.ejsMatrix);
    if(__uhuVisible_canBeChanged__) setValue("uhuVisible", _model.uhuVisible);
    if(__uhuPosition_canBeChanged__) setValue("uhuPosition", _model.uhuPosition);
    if(__uhuMatrix_canBeChanged__) setValue("uhuMatrix", _model.uhuMatrix);
    if(__centerVisible_canBeChanged__) setValue("centerVisible", _model.centerVisible);
    if(__centerPosition_canBeChanged__) setValue("centerPosition", _model.centerPosition);
    if(__centerMatrix_canBeChanged__) setValue("centerMatrix", _model.centerMatrix);
    if(__Z_from_Marker_canBeChanged__) setValue("Z_from_Marker", _model.Z_from_Marker);
    if(__Y_from_Marker_canBeChanged__) setValue("Y_from_Marker", _model.Y_from_Marker);
  }

  /**
   * Clears the flag of one named variable so that propagateValues stops sending it to the view.
   * Calling it twice works the same as once, and an unknown name is ignored. The block lasts until
   * read(String) receives the same name or reset reopens every flag.
   */
  public void blockVariable(String _name) {
    if("metodo".equals(_name)) {
      __metodo_canBeChanged__ = false;
    }
    if("labelTitle".equals(_name)) {
      __labelTitle_canBeChanged__ = false;
    }
    if("xRayos".equals(_name)) {
      __xRayos_canBeChanged__ = false;
    }
    if("yImagen".equals(_name)) {
      __yImagen_canBeChanged__ = false;
    }
    if("rayoM0".equals(_name)) {
      __rayoM0_canBeChanged__ = false;
    }
    if("rayoM1".equals(_name)) {
      __rayoM1_canBeChanged__ = false;
    }
    if("rayoM2".equals(_name)) {
      __rayoM2_canBeChanged__ = false;
    }
    if("rayoM3".equals(_name)) {
      __rayoM3_canBeChanged__ = false;
    }
    if("color_rayos".equals(_name)) {
      __color_rayos_canBeChanged__ = false;
    }
    if("showrays".equals(_name)) {
      __showrays_canBeChanged__ = false;
    }
    if("f".equals(_name)) {
      __f_canBeChanged__ = false;
    }
    if("xLente".equals(_name)) {
      __xLente_canBeChanged__ = false;
    }
    if("xPantalla".equals(_name)) {
      __xPantalla_canBeChanged__ = false;
    }
    if("s2_teorico".equals(_name)) {
      __s2_teorico_canBeChanged__ = false;
    }
    if("s2_experimental".equals(_name)) {
      __s2_experimental_canBeChanged__ = false;
    }
    if("s2_expRem".equals(_name)) {
      __s2_expRem_canBeChanged__ = false;
    }
    if("resolucion".equals(_name)) {
      __resolucion_canBeChanged__ = false;
    }
    if("yLente".equals(_name)) {
      __yLente_canBeChanged__ = false;
    }
    if("yPantalla".equals(_name)) {
      __yPantalla_canBeChanged__ = false;
    }
    if("contador".equals(_name)) {
      __contador_canBeChanged__ = false;
    }
    if("array_X".equals(_name)) {
      __array_X_canBeChanged__ = false;
    }
    if("array_Y".equals(_name)) {
      __array_Y_canBeChanged__ = false;
    }
    if("N".equals(_name)) {
      __N_canBeChanged__ = false;
    }
    if("m".equals(_name)) {
      __m_canBeChanged__ = false;
    }
    if("c".equals(_name)) {
      __c_canBeChanged__ = false;
    }
    if("error_m".equals(_name)) {
      __error_m_canBeChanged__ = false;
    }
    if("error_c".equals(_name)) {
      __error_c_canBeChanged__ = false;
    }
    if("X_recta".equals(_name)) {
      __X_recta_canBeChanged__ = false;
    }
    if("Y_recta".equals(_name)) {
      __Y_recta_canBeChanged__ = false;
    }
    if("t_ajuste".equals(_name)) {
      __t_ajuste_canBeChanged__ = false;
    }
    if("b_ajuste".equals(_name)) {
      __b_ajuste_canBeChanged__ = false;
    }
    if("formato_m".equals(_name)) {
      __formato_m_canBeChanged__ = false;
    }
    if("formato_c".equals(_name)) {
      __formato_c_canBeChanged__ = false;
    }
    if("puntos_visibles".equals(_name)) {
      __puntos_visibles_canBeChanged__ = false;
    }
    if("registroS1".equals(_name)) {
      __registroS1_canBeChanged__ = false;
    }
    if("registroS2".equals(_name)) {
      __registroS2_canBeChanged__ = false;
    }
    if("registroInvS1".equals(_name)) {
      __registroInvS1_canBeChanged__ = false;
    }
    if("registroInvS2".equals(_name)) {
      __registroInvS2_canBeChanged__ = false;
    }
    if("dato_s1".equals(_name)) {
      __dato_s1_canBeChanged__ = false;
    }
    if("dato_s2".equals(_name)) {
      __dato_s2_canBeChanged__ = false;
    }
    if("inv_s1".equals(_name)) {
      __inv_s1_canBeChanged__ = false;
    }
    if("inv_s2".equals(_name)) {
      __inv_s2_canBeChanged__ = false;
    }
    if("reg_xMarca1".equals(_name)) {
      __reg_xMarca1_canBeChanged__ = false;
    }
    if("reg_xMarca2".equals(_name)) {
      __reg_xMarca2_canBeChanged__ = false;
    }
    if("reg_f_exp".equals(_name)) {
      __reg_f_exp_canBeChanged__ = false;
    }
    if("reg_error_f".equals(_name)) {
      __reg_error_f_canBeChanged__ = false;
    }
    if("xMarca1".equals(_name)) {
      __xMarca1_canBeChanged__ = false;
    }
    if("xMarca2".equals(_name)) {
      __xMarca2_canBeChanged__ = false;
    }
    if("color_posicion1".equals(_name)) {
      __color_posicion1_canBeChanged__ = false;
    }
    if("color_posicion2".equals(_name)) {
      __color_posicion2_canBeChanged__ = false;
    }
    if("visible_marca1".equals(_name)) {
      __visible_marca1_canBeChanged__ = false;
    }
    if("visible_marca2".equals(_name)) {
      __visible_marca2_canBeChanged__ = false;
    }
    if("activar_Marcar".equals(_name)) {
      __activar_Marcar_canBeChanged__ = false;
    }
    if("activar_Borrar".equals(_name)) {
      __activar_Borrar_canBeChanged__ = false;
    }
    if("activar_Calcular".equals(_name)) {
      __activar_Calcular_canBeChanged__ = false;
    }
    if("f_experimental".equals(_name)) {
      __f_experimental_canBeChanged__ = false;
    }
    if("error_f".equals(_name)) {
      __error_f_canBeChanged__ = false;
    }
    if("color_displays".equals(_name)) {
      __color_displays_canBeChanged__ = false;
    }
    if("resultados_visibles".equals(_name)) {
      __resultados_visibles_canBeChanged__ = false;
    }
    if("color_R1".equals(_name)) {
      __color_R1_canBeChanged__ = false;
    }
    if("color_R2".equals(_name)) {
      __color_R2_canBeChanged__ = false;
    }
    if("formato_f".equals(_name)) {
      __formato_f_canBeChanged__ = false;
    }
    if("formato_deltaf".equals(_name)) {
      __formato_deltaf_canBeChanged__ = false;
    }
    if("connected".equals(_name)) {
      __connected_canBeChanged__ = false;
    }
    if("leftTime".equals(_name)) {
      __leftTime_canBeChanged__ = false;
    }
    if("slotTime".equals(_name)) {
      __slotTime_canBeChanged__ = false;
    }
    if("vi".equals(_name)) {
      __vi_canBeChanged__ = false;
    }
    if("loginString".equals(_name)) {
      __loginString_canBeChanged__ = false;
    }
    if("passwordString".equals(_name)) {
      __passwordString_canBeChanged__ = false;
    }
    if("xRemLens".equals(_name)) {
      __xRemLens_canBeChanged__ = false;
    }
    if("xRemLensCont".equals(_name)) {
      __xRemLensCont_canBeChanged__ = false;
    }
    if("xRemScreen".equals(_name)) {
      __xRemScreen_canBeChanged__ = false;
    }
    if("xRemScreenCont".equals(_name)) {
      __xRemScreenCont_canBeChanged__ = false;
    }
    if("stop".equals(_name)) {
      __stop_canBeChanged__ = false;
    }
    if("Recibe1".equals(_name)) {
      __Recibe1_canBeChanged__ = false;
    }
    if("recibe1Value".equals(_name)) {
      __recibe1Value_canBeChanged__ = false;
    }
    if("Recibe2".equals(_name)) {
      __Recibe2_canBeChanged__ = false;
    }
    if("recibe2Value".equals(_name)) {
      __recibe2Value_canBeChanged__ = false;
    }
    if("stringURL1".equals(_name)) {
      __stringURL1_canBeChanged__ = false;
    }
    if("stringURL2".equals(_name)) {
      __stringURL2_canBeChanged__ = false;
    }
    if("isMJPEG".equals(_name)) {
      __isMJPEG_canBeChanged__ = false;
    }
    if("delay".equals(_name)) {
      __delay_canBeChanged__ = false;
    }
    if("videocam1".equals(_name)) {
      __videocam1_canBeChanged__ = false;
    }
    if("videocam2".equals(_name)) {
      __videocam2_canBeChanged__ = false;
    }
    if("lastErrorVideo".equals(_name)) {
      __lastErrorVideo_canBeChanged__ = false;
    }
    if("ejsVisible".equals(_name)) {
      __ejsVisible_canBeChanged__ = false;
    }
    if("ejsPosition".equals(_name)) {
      __ejsPosition_canBeChanged__ = false;
    }
    if("ejsMatrix".equals(_name)) {
      __ejsMatrix_canBeChanged__ = false;
    }
    if("uhuVisible".equals(_name)) {
      __uhuVisible_canBeChanged__ = false;
    }
    if("uhuPosition".equals(_name)) {
      __uhuPosition_canBeChanged__ = false;
    }
    if("uhuMatrix".equals(_name)) {
      __uhuMatrix_canBeChanged__ = false;
    }
    if("centerVisible".equals(_name)) {
      __centerVisible_canBeChanged__ = false;
    }
    if("centerPosition".equals(_name)) {
      __centerPosition_canBeChanged__ = false;
    }
    if("centerMatrix".equals(_name)) {
      __centerMatrix_canBeChanged__ = false;
    }
    if("Z_from_Marker".equals(_name)) {
      __Z_from_Marker_canBeChanged__ = false;
    }
    if("Y_from_Marker".equals(_name)) {
      __Y_from_Marker_canBeChanged__ = false;
    }
  }

  /**
   * Flags start true. Java runs these initializers after the EjsControl constructor returns and
   * before the rest of this constructor's body, so they are true by the time any listener is
   * registered.
   */
  private boolean __metodo_canBeChanged__ = true;
  private boolean __labelTitle_canBeChanged__ = true;
  private boolean __xRayos_canBeChanged__ = true;
  private boolean __yImagen_canBeChanged__ = true;
  private boolean __rayoM0_canBeChanged__ = true;
  private boolean __rayoM1_canBeChanged__ = true;
  private boolean __rayoM2_canBeChanged__ = true;
  private boolean __rayoM3_canBeChanged__ = true;
  private boolean __color_rayos_canBeChanged__ = true;
  private boolean __showrays_canBeChanged__ = true;
  private boolean __f_canBeChanged__ = true;
  private boolean __xLente_canBeChanged__ = true;
  private boolean __xPantalla_canBeChanged__ = true;
  private boolean __s2_teorico_canBeChanged__ = true;
  private boolean __s2_experimental_canBeChanged__ = true;
  private boolean __s2_expRem_canBeChanged__ = true;
  private boolean __resolucion_canBeChanged__ = true;
  private boolean __yLente_canBeChanged__ = true;
  private boolean __yPantalla_canBeChanged__ = true;
  private boolean __contador_canBeChanged__ = true;
  private boolean __array_X_canBeChanged__ = true;
  private boolean __array_Y_canBeChanged__ = true;
  private boolean __N_canBeChanged__ = true;
  private boolean __m_canBeChanged__ = true;
  private boolean __c_canBeChanged__ = true;
  private boolean __error_m_canBeChanged__ = true;
  private boolean __error_c_canBeChanged__ = true;
  private boolean __X_recta_canBeChanged__ = true;
  private boolean __Y_recta_canBeChanged__ = true;
  private boolean __t_ajuste_canBeChanged__ = true;
  private boolean __b_ajuste_canBeChanged__ = true;
  private boolean __formato_m_canBeChanged__ = true;
  private boolean __formato_c_canBeChanged__ = true;
  private boolean __puntos_visibles_canBeChanged__ = true;
  private boolean __registroS1_canBeChanged__ = true;
  private boolean __registroS2_canBeChanged__ = true;
  private boolean __registroInvS1_canBeChanged__ = true;
  private boolean __registroInvS2_canBeChanged__ = true;
  private boolean __dato_s1_canBeChanged__ = true;
  private boolean __dato_s2_canBeChanged__ = true;
  private boolean __inv_s1_canBeChanged__ = true;
  private boolean __inv_s2_canBeChanged__ = true;
  private boolean __reg_xMarca1_canBeChanged__ = true;
  private boolean __reg_xMarca2_canBeChanged__ = true;
  private boolean __reg_f_exp_canBeChanged__ = true;
  private boolean __reg_error_f_canBeChanged__ = true;
  private boolean __xMarca1_canBeChanged__ = true;
  private boolean __xMarca2_canBeChanged__ = true;
  private boolean __color_posicion1_canBeChanged__ = true;
  private boolean __color_posicion2_canBeChanged__ = true;
  private boolean __visible_marca1_canBeChanged__ = true;
  private boolean __visible_marca2_canBeChanged__ = true;
  private boolean __activar_Marcar_canBeChanged__ = true;
  private boolean __activar_Borrar_canBeChanged__ = true;
  private boolean __activar_Calcular_canBeChanged__ = true;
  private boolean __f_experimental_canBeChanged__ = true;
  private boolean __error_f_canBeChanged__ = true;
  private boolean __color_displays_canBeChanged__ = true;
  private boolean __resultados_visibles_canBeChanged__ = true;
  private boolean __color_R1_canBeChanged__ = true;
  private boolean __color_R2_canBeChanged__ = true;
  private boolean __formato_f_canBeChanged__ = true;
  private boolean __formato_deltaf_canBeChanged__ = true;
  private boolean __connected_canBeChanged__ = true;
  private boolean __leftTime_canBeChanged__ = true;
  private boolean __slotTime_canBeChanged__ = true;
  private boolean __vi_canBeChanged__ = true;
  private boolean __loginString_canBeChanged__ = true;
  private boolean __passwordString_canBeChanged__ = true;
  private boolean __xRemLens_canBeChanged__ = true;
  private boolean __xRemLensCont_canBeChanged__ = true;
  private boolean __xRemScreen_canBeChanged__ = true;
  private boolean __xRemScreenCont_canBeChanged__ = true;
  private boolean __stop_canBeChanged__ = true;
  private boolean __Recibe1_canBeChanged__ = true;
  private boolean __recibe1Value_canBeChanged__ = true;
  private boolean __Recibe2_canBeChanged__ = true;
  private boolean __recibe2Value_canBeChanged__ = true;
  private boolean __stringURL1_canBeChanged__ = true;
  private boolean __stringURL2_canBeChanged__ = true;
  private boolean __isMJPEG_canBeChanged__ = true;
  private boolean __delay_canBeChanged__ = true;
  private boolean __videocam1_canBeChanged__ = true;
  private boolean __videocam2_canBeChanged__ = true;
  private boolean __lastErrorVideo_canBeChanged__ = true;
  private boolean __ejsVisible_canBeChanged__ = true;
  private boolean __ejsPosition_canBeChanged__ = true;
  private boolean __ejsMatrix_canBeChanged__ = true;
  private boolean __uhuVisible_canBeChanged__ = true;
  private boolean __uhuPosition_canBeChanged__ = true;
  private boolean __uhuMatrix_canBeChanged__ = true;
  private boolean __centerVisible_canBeChanged__ = true;
  private boolean __centerPosition_canBeChanged__ = true;
  private boolean __centerMatrix_canBeChanged__ = true;
  private boolean __Z_from_Marker_canBeChanged__ = true;
  private boolean __Y_from_Marker_canBeChanged__ = true;

  /**
   * Builds the element tree. Each element names its parent in the parent property and is added
   * after that parent, so reordering lines must keep every parent above its children. Property
   * values such as visible = connected refer to a registered variable, and values wrapped in
   * percent signs refer to a _model method. The work is split over createControl50 and
   * createControl100, each called from the end of the one before.
   */
  private void createControl() {
    // First frame, kept invisible, 100 by 100 with a green background and waitForReset set. It is
    // stored in no field and is the only element here without the updateAfterModelAction second
    // action.
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // Main window with a vertical box layout, so MenuBar and then divider are stacked in the order
    // they are added. Title and size go through translateString with keys of the form
    // View.<element>.<property> and a quoted default text.
    mainFrame = (Component) addElement(new ControlFrame(),"mainFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.mainFrame.title","\"LENTES DELGADAS\"")).setProperty("layout","VBOX").setProperty("visible","true").setProperty("location","-2,-7").setProperty("size",_simulation.translateString("View.mainFrame.size","\"805,523\"")).getObject();
    MenuBar = (JMenuBar) addElement(new ControlMenuBar(),"MenuBar").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","mainFrame").setProperty("visible","true").setProperty("size",_simulation.translateString("View.MenuBar.size","\"680,20\"")).getObject();
    SaveFiles = (JMenu) addElement(new ControlMenu(),"SaveFiles").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","MenuBar").setProperty("text",_simulation.translateString("View.SaveFiles.text","\"Save Files\"")).getObject();
    // The two save items call model actions. Their icons are given as paths relative to the
    // running location, under ./Lentes.
    SaveGraph = (JMenuItem) addElement(new ControlMenuItem(),"SaveGraph").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","SaveFiles").setProperty("text",_simulation.translateString("View.SaveGraph.text","\"Save graph\"")).setProperty("image",_simulation.translateString("View.SaveGraph.image","\"./Lentes/PlottingPanel.gif\"")).setProperty("action","_model._method_for_SaveGraph_action()").getObject();
    SaveData = (JMenuItem) addElement(new ControlMenuItem(),"SaveData").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","SaveFiles").setProperty("text",_simulation.translateString("View.SaveData.text","\"Save data\"")).setProperty("image",_simulation.translateString("View.SaveData.image","\"./Lentes/saveSmall.gif\"")).setProperty("action","_model._method_for_SaveData_action()").getObject();
    Language = (JMenu) addElement(new ControlMenu(),"Language").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","MenuBar").setProperty("text",_simulation.translateString("View.Language.text","\"Language\"")).getObject();
    // Each language item calls its own model action. The texts shown are whatever translateString
    // returns for their keys.
    Español = (JMenuItem) addElement(new ControlMenuItem(),"Español").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Language").setProperty("text",_simulation.translateString("View.Español.text","\"Español\"")).setProperty("image",_simulation.translateString("View.Español.image","\"./Lentes/flag_es.GIF\"")).setProperty("action","_model._method_for_Español_action()").getObject();
    English = (JMenuItem) addElement(new ControlMenuItem(),"English").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Language").setProperty("text",_simulation.translateString("View.English.text","\"English\"")).setProperty("image",_simulation.translateString("View.English.image","\"./Lentes/flag_en.GIF\"")).setProperty("action","_model._method_for_English_action()").getObject();
    Method = (JMenu) addElement(new ControlMenu(),"Method").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","MenuBar").setProperty("text",_simulation.translateString("View.Method.text","\"Method\"")).getObject();
    // Enabled exactly while metodo is true, the same flag that shows method2RemPanel.
    Metodo1 = (JMenuItem) addElement(new ControlMenuItem(),"Metodo1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Method").setProperty("text",_simulation.translateString("View.Metodo1.text","\"Method 1\"")).setProperty("enabled","metodo").setProperty("action","_model._method_for_Metodo1_action()").getObject();
    // Unlike Metodo1, its enabled state comes from a model method rather than a plain variable.
    Metodo2 = (JMenuItem) addElement(new ControlMenuItem(),"Metodo2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Method").setProperty("text",_simulation.translateString("View.Metodo2.text","\"Method 2\"")).setProperty("enabled","%_model._method_for_Metodo2_enabled()%").setProperty("action","_model._method_for_Metodo2_action()").getObject();
    // selected 0 opens the window on the first tab, Main. Tabs are placed along the bottom edge.
    divider = (JTabbedPane) addElement(new ControlTabbedPanel(),"divider").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","mainFrame").setProperty("placement","BOTTOM").setProperty("tabTitles",_simulation.translateString("View.divider.tabTitles","\"Main, Graph, Data\"")).setProperty("selected","0").getObject();
    mainPanel = (JPanel) addElement(new ControlPanel(),"mainPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","divider").setProperty("layout","BORDER:0,0").getObject();
    topPanel = (JPanel) addElement(new ControlPanel(),"topPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","mainPanel").setProperty("layout","BORDER:0,2").getObject();
    // The text is the model's labelTitle passed through translateString, so the title can change
    // at run time. reset does not reapply it.
    titleLabel = (JLabel) addElement(new ControlLabel(),"titleLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","topPanel").setProperty("text",_simulation.translateString("View.titleLabel.text","%labelTitle%")).setProperty("alignment","CENTER").setProperty("foreground","RED").setProperty("font","Dialog,BOLD,18").getObject();
    video = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"video").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","topPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-1.0").setProperty("maximumX","1.0").setProperty("minimumY","-1.1").setProperty("maximumY","1.1").setProperty("visible","connected").setProperty("background","210,220,220,255").getObject();
    // The two images are placed by x and size alone, with no image file set in this class.
    // ImagenPantalla sits at x 0.98 and ImagenBanco at x -0.2.
    ImagenPantalla = (ElementImage) addElement(new ControlImage2D(),"ImagenPantalla").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","video").setProperty("x","0.98").setProperty("sizeX","0.8").setProperty("sizeY","2.1").getObject();
    ImagenBanco = (ElementImage) addElement(new ControlImage2D(),"ImagenBanco").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","video").setProperty("x","-0.2").setProperty("y","0.35").setProperty("sizeX","1.6").setProperty("sizeY","2.8").getObject();
    // Thin gray bar, 0.03 wide, at x 0.61, between the bench image at x -0.2 and the screen image
    // at x 0.98. It is 2.1 tall against the panel's Y range of 2.2.
    imagesSeparation = (ElementShape) addElement(new ControlShape2D(),"imagesSeparation").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","video").setProperty("x","0.61").setProperty("sizeX","0.03").setProperty("sizeY","2.1").setProperty("style","RECTANGLE").setProperty("fillColor","214,217,223,255").setProperty("drawingLines","false").getObject();
    // Gray strip over ImagenBanco with the same x of -0.2 and width of 1.6, set at y 1.1, which is
    // the panel's top limit. It shares its fill color with imagesSeparation.
    hideTopBench = (ElementShape) addElement(new ControlShape2D(),"hideTopBench").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","video").setProperty("x","-0.2").setProperty("y","1.1").setProperty("sizeX","1.6").setProperty("sizeY","0.1").setProperty("style","RECTANGLE").setProperty("fillColor","214,217,223,255").setProperty("drawingLines","false").getObject();
    // With sizex 0 and sizey 0.4, each arrow is vertical, starting at y = -1, the lower part of
    // the panel. Only its x follows the model.
    marca_Bessel12 = (InteractiveArrow) addElement(new ControlArrow(),"marca_Bessel12").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","video").setProperty("x","xMarca1").setProperty("y","-1").setProperty("sizex","0").setProperty("sizey","0.4").setProperty("visible","visible_marca1").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","BLUE").setProperty("secondaryColor","BLUE").setProperty("stroke","4").getObject();
    marca_Bessel22 = (InteractiveArrow) addElement(new ControlArrow(),"marca_Bessel22").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","video").setProperty("x","xMarca2").setProperty("y","-1").setProperty("sizex","0").setProperty("sizey","0.4").setProperty("visible","visible_marca2").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","BLUE").setProperty("secondaryColor","BLUE").setProperty("stroke","4").getObject();
    controlsPanel = (JPanel) addElement(new ControlPanel(),"controlsPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","topPanel").setProperty("layout","border").getObject();
    remoteCursorsPanel = (JPanel) addElement(new ControlPanel(),"remoteCursorsPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","controlsPanel").setProperty("layout","BORDER:3,0").getObject();
    // Labels, sliders and read-outs each use a two-row grid with the screen item first and the
    // lens item second, so each row lines up: Screen, its slider and recibe2Value above, and Lens,
    // its slider and recibe1Value below.
    remLabelsPanel = (JPanel) addElement(new ControlPanel(),"remLabelsPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","remoteCursorsPanel").setProperty("layout","GRID:2,1,0,0").getObject();
    etiqueta_pantallaR = (JLabel) addElement(new ControlLabel(),"etiqueta_pantallaR").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","remLabelsPanel").setProperty("text",_simulation.translateString("View.etiqueta_pantallaR.text","\"Screen\"")).setProperty("alignment","RIGHT").setProperty("foreground","RED").setProperty("font","Dialog,BOLD,13").getObject();
    etiqueta_lenteR = (JLabel) addElement(new ControlLabel(),"etiqueta_lenteR").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","remLabelsPanel").setProperty("text",_simulation.translateString("View.etiqueta_lenteR.text","\"Lens\"")).setProperty("alignment","RIGHT").setProperty("foreground","BLUE").setProperty("font","Dialog,BOLD,13").getObject();
    remCursorsPanel = (JPanel) addElement(new ControlPanel(),"remCursorsPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","remoteCursorsPanel").setProperty("layout","GRID:2,1,0,0").getObject();
    // Dragging the slider writes xRemScreenCont and then runs the model's slider action. The range
    // and tick count are reapplied by reset, but the variable and the action are not.
    deslizador_pantallaR = (JSliderDouble) addElement(new ControlSlider(),"deslizador_pantallaR").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","remCursorsPanel").setProperty("variable","xRemScreenCont").setProperty("minimum","0.015").setProperty("maximum","1.2").setProperty("ticks","41").setProperty("action","_model._method_for_deslizador_pantallaR_action()").getObject();
    deslizador_lenteR = (JSliderDouble) addElement(new ControlSlider(),"deslizador_lenteR").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","remCursorsPanel").setProperty("variable","xRemLensCont").setProperty("minimum","0.015").setProperty("maximum","1.2").setProperty("ticks","41").setProperty("action","_model._method_for_deslizador_lenteR_action()").getObject();
    remDisplayPanel = (JPanel) addElement(new ControlPanel(),"remDisplayPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","remoteCursorsPanel").setProperty("layout","GRID:2,1,0,5").getObject();
    screenPosPanel2 = (JPanel) addElement(new ControlPanel(),"screenPosPanel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","remDisplayPanel").setProperty("layout","BORDER:0,0").getObject();
    // Read-only four-column field showing recibe2Value, the value the model holds for the screen
    // side.
    posicion_pantalla2 = (JTextField) addElement(new ControlParsedNumberField(),"posicion_pantalla2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","screenPosPanel2").setProperty("variable","recibe2Value").setProperty("editable","false").setProperty("columns","4").getObject();
    unitsLabel22 = (JLabel) addElement(new ControlLabel(),"unitsLabel22").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","screenPosPanel2").setProperty("text",_simulation.translateString("View.unitsLabel22.text","\" (m)  \"")).getObject();
    lensPosPanel2 = (JPanel) addElement(new ControlPanel(),"lensPosPanel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","remDisplayPanel").setProperty("layout","BORDER:0,0").getObject();
    posicion_lente2 = (JTextField) addElement(new ControlParsedNumberField(),"posicion_lente2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","lensPosPanel2").setProperty("variable","recibe1Value").setProperty("editable","false").setProperty("columns","4").getObject();
    unitsLabel3 = (JLabel) addElement(new ControlLabel(),"unitsLabel3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","lensPosPanel2").setProperty("text",_simulation.translateString("View.unitsLabel3.text","\" (m)  \"")).getObject();
    remoteContPanel = (JPanel) addElement(new ControlPanel(),"remoteContPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","controlsPanel").setProperty("layout","VBOX").getObject();
    // Two alternative control groups share remoteContPanel. This one's visibility comes from a
    // model method, while method2RemPanel's visibility is tied directly to metodo.
    method1RemPanel = (JPanel) addElement(new ControlPanel(),"method1RemPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","remoteContPanel").setProperty("layout","BORDER:3,10").setProperty("visible","%_model._method_for_method1RemPanel_visible()%").getObject();
    remButtons = (JPanel) addElement(new ControlPanel(),"remButtons").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","method1RemPanel").setProperty("layout","border").getObject();
    regMeasureButton = (JPanel) addElement(new ControlPanel(),"regMeasureButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","remButtons").setProperty("layout","FLOW:center,2,0").getObject();
    // Sends a measurement request to the model action. Its result reaches the view only through
    // later propagateValues passes.
    registrar_medidaR = (JButton) addElement(new ControlButton(),"registrar_medidaR").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","regMeasureButton").setProperty("text",_simulation.translateString("View.registrar_medidaR.text","\"Take measure\"")).setProperty("action","_model._method_for_registrar_medidaR_action()").getObject();
    hideClearButtons = (JPanel) addElement(new ControlPanel(),"hideClearButtons").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","remButtons").setProperty("layout","FLOW:center,2,0").getObject();
    // Two-state button that calls one model action when switched on and another when switched off,
    // with a different label for each state.
    showRays = (JButton) addElement(new ControlTwoStateButton(),"showRays").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","hideClearButtons").setProperty("textOn",_simulation.translateString("View.showRays.textOn","\"Hide rays\"")).setProperty("actionOn","_model._method_for_showRays_actionOn()").setProperty("textOff",_simulation.translateString("View.showRays.textOff","\"Show rays\"")).setProperty("actionOff","_model._method_for_showRays_actionOff()").getObject();
    deleteRBut = (JButton) addElement(new ControlButton(),"deleteRBut").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","hideClearButtons").setProperty("text",_simulation.translateString("View.deleteRBut.text","\"Clear data\"")).setProperty("action","_model._method_for_deleteRBut_action()").getObject();
    remDistDisplays = (JPanel) addElement(new ControlPanel(),"remDistDisplays").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","method1RemPanel").setProperty("layout","GRID:2,1,0,0").setProperty("borderType","RAISED_ETCHED").getObject();
    // Shows recibe1Value, the same value as posicion_lente2, in a larger black and yellow read-out
    // under the format from translateString.
    sDistanceR = (JTextField) addElement(new ControlParsedNumberField(),"sDistanceR").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","remDistDisplays").setProperty("variable","recibe1Value").setProperty("format",_simulation.translateString("View.sDistanceR.format","s = - 0.000 m")).setProperty("editable","false").setProperty("columns","8").setProperty("background","BLACK").setProperty("foreground","YELLOW").setProperty("font","Dialog,BOLD,15").getObject();
    // Foreground is bound to the model's color_displays.
    s2DistanceR = (JTextField) addElement(new ControlParsedNumberField(),"s2DistanceR").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","remDistDisplays").setProperty("variable","s2_expRem").setProperty("format",_simulation.translateString("View.s2DistanceR.format","\"s´ = 0.000 m\"")).setProperty("editable","false").setProperty("columns","8").setProperty("background","BLACK").setProperty("foreground","color_displays").setProperty("font","Dialog,BOLD,15").getObject();
    createControl50();
  }
  private void createControl50() {
    messagesPanel = (JPanel) addElement(new ControlPanel(),"messagesPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","method1RemPanel").setProperty("layout","BORDER:0,0").getObject();
    // The connect button's enabled state is asked of a model method, and pressing it runs the
    // model's connect action.
    connectBut = (JButton) addElement(new ControlButton(),"connectBut").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","messagesPanel").setProperty("image",_simulation.translateString("View.connectBut.image","\"./Lentes/j2ee_rmi.gif\"")).setProperty("enabled","%_model._method_for_connectBut_enabled()%").setProperty("action","_model._method_for_connectBut_action()").getObject();
    panel = (JPanel) addElement(new ControlPanel(),"panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","messagesPanel").setProperty("layout","FLOW:left,0,0").setProperty("visible","connected").getObject();
    // The bar spans 0 to slotTime and shows leftTime. With slotTime at 300 and leftTime at 120, it
    // is 40 percent full.
    remainingTime2 = (JProgressBarDouble) addElement(new ControlBar(),"remainingTime2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel").setProperty("variable","leftTime").setProperty("minimum","0.0").setProperty("maximum","slotTime").setProperty("format",_simulation.translateString("View.remainingTime2.format","\"Remaining time (s):\"")).setProperty("font","Dialog,PLAIN,10").getObject();
    // Shown only while metodo is true, the same condition that enables the Metodo1 menu item.
    method2RemPanel = (JPanel) addElement(new ControlPanel(),"method2RemPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","remoteContPanel").setProperty("layout","BORDER:3,5").setProperty("visible","metodo").getObject();
    buttons2RemPanel = (JPanel) addElement(new ControlPanel(),"buttons2RemPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","method2RemPanel").setProperty("layout","GRID:2,1,0,0").getObject();
    // The mark and focal-length buttons are enabled by activar_Marcar and activar_Calcular, so the
    // model controls when each step is allowed.
    Marcador2 = (JButton) addElement(new ControlButton(),"Marcador2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttons2RemPanel").setProperty("text",_simulation.translateString("View.Marcador2.text","\"Mark position\"")).setProperty("enabled","activar_Marcar").setProperty("action","_model._method_for_Marcador2_action()").getObject();
    calcular_focal2 = (JButton) addElement(new ControlButton(),"calcular_focal2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttons2RemPanel").setProperty("text",_simulation.translateString("View.calcular_focal2.text","\"Focal length\"")).setProperty("enabled","activar_Calcular").setProperty("action","_model._method_for_calcular_focal2_action()").getObject();
    posRemValues = (JPanel) addElement(new ControlPanel(),"posRemValues").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","method2RemPanel").setProperty("layout","HBOX").getObject();
    texto_etiquetas2 = (JPanel) addElement(new ControlPanel(),"texto_etiquetas2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","posRemValues").setProperty("layout","GRID:2,1,0,0").getObject();
    BesselPos1 = (JLabel) addElement(new ControlLabel(),"BesselPos1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","texto_etiquetas2").setProperty("text",_simulation.translateString("View.BesselPos1.text","\"1st Bessel's position:\"")).setProperty("background","184,207,229,255").setProperty("font","Dialog,PLAIN,11").getObject();
    BesselPos2 = (JLabel) addElement(new ControlLabel(),"BesselPos2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","texto_etiquetas2").setProperty("text",_simulation.translateString("View.BesselPos2.text","\"2nd Bessel's position:\"")).setProperty("background","184,207,229,255").setProperty("font","Dialog,PLAIN,11").getObject();
    valores_numéricos2 = (JPanel) addElement(new ControlPanel(),"valores_numéricos2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","posRemValues").setProperty("layout","GRID:2,1,2,0").getObject();
    // The shown value is chosen by a model method, and the text colour follows color_posicion1.
    // With format 0.000, a value of 0.4567 shows as 0.457.
    posición_bessel12 = (JTextField) addElement(new ControlParsedNumberField(),"posición_bessel12").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","valores_numéricos2").setProperty("variable","%_model._method_for_posición_bessel12_variable()%").setProperty("format",_simulation.translateString("View.posición_bessel12.format","\"0.000\"")).setProperty("editable","false").setProperty("background","WHITE").setProperty("foreground","color_posicion1").getObject();
    posición_bessel22 = (JTextField) addElement(new ControlParsedNumberField(),"posición_bessel22").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","valores_numéricos2").setProperty("variable","%_model._method_for_posición_bessel22_variable()%").setProperty("format",_simulation.translateString("View.posición_bessel22.format","\"0.000\"")).setProperty("editable","false").setProperty("background","WHITE").setProperty("foreground","color_posicion2").getObject();
    focalRemDisplay = (JPanel) addElement(new ControlPanel(),"focalRemDisplay").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","method2RemPanel").setProperty("layout","GRID:2,1,2,0").getObject();
    // f_experimental also appears in display_f on the Graph tab, so both fields change together on
    // each push.
    focal_f2 = (JTextField) addElement(new ControlParsedNumberField(),"focal_f2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","focalRemDisplay").setProperty("variable","f_experimental").setProperty("format",_simulation.translateString("View.focal_f2.format","\"f = 0.000 m\"")).setProperty("background","BLACK").setProperty("foreground","color_displays").setProperty("font","Dialog,BOLD,16").getObject();
    // error_f is shown here and in display_deltaf on the Graph tab.
    error_focal2 = (JTextField) addElement(new ControlParsedNumberField(),"error_focal2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","focalRemDisplay").setProperty("variable","error_f").setProperty("format",_simulation.translateString("View.error_focal2.format","\"± 0.000 m\"")).setProperty("editable","true").setProperty("background","BLACK").setProperty("foreground","color_displays").setProperty("font","Dialog,BOLD,16").getObject();
    // One row of four cells filled in creation order: blankPanel3, showRays2, deleteRBut2,
    // blankPanel4. The two buttons therefore sit in the middle two cells.
    remButtons2 = (JPanel) addElement(new ControlPanel(),"remButtons2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","method2RemPanel").setProperty("layout","GRID:1,4,2,0").getObject();
    blankPanel3 = (JPanel) addElement(new ControlPanel(),"blankPanel3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","remButtons2").setProperty("layout","border").getObject();
    showRays2 = (JButton) addElement(new ControlTwoStateButton(),"showRays2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","remButtons2").setProperty("textOn",_simulation.translateString("View.showRays2.textOn","\"Hide rays\"")).setProperty("actionOn","_model._method_for_showRays2_actionOn()").setProperty("textOff",_simulation.translateString("View.showRays2.textOff","\"Show rays\"")).setProperty("actionOff","_model._method_for_showRays2_actionOff()").getObject();
    deleteRBut2 = (JButton) addElement(new ControlButton(),"deleteRBut2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","remButtons2").setProperty("text",_simulation.translateString("View.deleteRBut2.text","\"Clear data\"")).setProperty("enabled","activar_Borrar").setProperty("action","_model._method_for_deleteRBut2_action()").getObject();
    blankPanel4 = (JPanel) addElement(new ControlPanel(),"blankPanel4").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","remButtons2").setProperty("layout","border").getObject();
    graphPanel = (JPanel) addElement(new ControlPanel(),"graphPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","divider").setProperty("layout","BORDER:0,10").getObject();
    resultsPanel = (JPanel) addElement(new ControlPanel(),"resultsPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","graphPanel").setProperty("layout","BORDER:0,0").getObject();
    // Fixed -1 to 1 box that holds only the equation image, sized 1.95 so it nearly fills the box.
    equationFrame = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"equationFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","resultsPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-1.0").setProperty("maximumX","1.0").setProperty("minimumY","-1.0").setProperty("maximumY","1.0").setProperty("size",_simulation.translateString("View.equationFrame.size","\"100,130\"")).getObject();
    equation = (ElementImage) addElement(new ControlImage2D(),"equation").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","equationFrame").setProperty("sizeX","1.95").setProperty("sizeY","1.95").setProperty("imageFile",_simulation.translateString("View.equation.imageFile","\"./Lentes/math3.gif\"")).setProperty("elementposition","CENTERED").getObject();
    resultsFrame = (JPanel) addElement(new ControlPanel(),"resultsFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","resultsPanel").setProperty("layout","VBOX").setProperty("background","184,207,229").getObject();
    resultados_1 = (JPanel) addElement(new ControlPanel(),"resultados_1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","resultsFrame").setProperty("layout","HBOX").getObject();
    // Six-row label grid laid beside the six-row displays_valores grid, pairing rows in order:
    // type, N, m, error of m, c, error of c. Adding a row to one grid needs a matching row in the
    // other.
    etiquetas_texto = (JPanel) addElement(new ControlPanel(),"etiquetas_texto").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","resultados_1").setProperty("layout","GRID:6,1,0,0").getObject();
    labelRegresion = (JLabel) addElement(new ControlLabel(),"labelRegresion").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","etiquetas_texto").setProperty("text",_simulation.translateString("View.labelRegresion.text","\" Regression type:\"")).setProperty("background","184,207,229").getObject();
    labelN = (JLabel) addElement(new ControlLabel(),"labelN").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","etiquetas_texto").setProperty("text",_simulation.translateString("View.labelN.text","\" N. of data:\"")).setProperty("background","184,207,229").getObject();
    labelm = (JLabel) addElement(new ControlLabel(),"labelm").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","etiquetas_texto").setProperty("text",_simulation.translateString("View.labelm.text","\" Experimental value of m: \"")).setProperty("background","184,207,229").getObject();
    labeldeltam = (JLabel) addElement(new ControlLabel(),"labeldeltam").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","etiquetas_texto").setProperty("text",_simulation.translateString("View.labeldeltam.text","\" Absolute error of m:\"")).setProperty("background","184,207,229").getObject();
    labelc = (JLabel) addElement(new ControlLabel(),"labelc").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","etiquetas_texto").setProperty("text",_simulation.translateString("View.labelc.text","\" Experimental value of c:\"")).setProperty("background","184,207,229").getObject();
    labeldeltac = (JLabel) addElement(new ControlLabel(),"labeldeltac").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","etiquetas_texto").setProperty("text",_simulation.translateString("View.labeldeltac.text","\" Absolute error of c:\"")).setProperty("background","184,207,229").getObject();
    displays_valores = (JPanel) addElement(new ControlPanel(),"displays_valores").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","resultados_1").setProperty("layout","GRID:6,1,0,0").getObject();
    labelRegType = (JLabel) addElement(new ControlLabel(),"labelRegType").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","displays_valores").setProperty("text",_simulation.translateString("View.labelRegType.text","\"Y=mX+c\"")).setProperty("background","238,238,238").getObject();
    display_N = (JTextField) addElement(new ControlParsedNumberField(),"display_N").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","displays_valores").setProperty("variable","N").setProperty("format",_simulation.translateString("View.display_N.format","\"0\"")).setProperty("editable","false").setProperty("background","238,238,238").setProperty("foreground","color_R1").getObject();
    display_m = (JTextField) addElement(new ControlParsedNumberField(),"display_m").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","displays_valores").setProperty("variable","m").setProperty("editable","false").setProperty("background","238,238,238").setProperty("foreground","color_R1").getObject();
    display_deltam = (JTextField) addElement(new ControlParsedNumberField(),"display_deltam").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","displays_valores").setProperty("variable","error_m").setProperty("editable","false").setProperty("background","238,238,238").setProperty("foreground","color_R1").getObject();
    display_c = (JTextField) addElement(new ControlParsedNumberField(),"display_c").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","displays_valores").setProperty("variable","c").setProperty("editable","false").setProperty("background","238,238,238").setProperty("foreground","color_R1").getObject();
    display_deltac = (JTextField) addElement(new ControlParsedNumberField(),"display_deltac").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","displays_valores").setProperty("variable","error_c").setProperty("editable","false").setProperty("background","238,238,238").setProperty("foreground","color_R1").getObject();
    // Four rows in order: f label, f value, error label, error value.
    resultados_2 = (JPanel) addElement(new ControlPanel(),"resultados_2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","resultsFrame").setProperty("layout","GRID:4,1,0,0").getObject();
    // The label tells the user that f = 1/c. An intercept c of 5 in 1/m would match f = 0.2 m, but
    // the value shown comes from f_experimental, not from a division done here.
    labelf = (JLabel) addElement(new ControlLabel(),"labelf").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","resultados_2").setProperty("text",_simulation.translateString("View.labelf.text","\" Focal length of the lens (f=1/c):\"")).setProperty("background","84,207,229").setProperty("foreground","BLACK").setProperty("font","Dialog,BOLD,12").getObject();
    display_f = (JTextField) addElement(new ControlParsedNumberField(),"display_f").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","resultados_2").setProperty("variable","f_experimental").setProperty("editable","false").setProperty("background","255,255,255").setProperty("foreground","color_R2").setProperty("font","Dialog,BOLD,13").getObject();
    labeldeltaf = (JLabel) addElement(new ControlLabel(),"labeldeltaf").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","resultados_2").setProperty("text",_simulation.translateString("View.labeldeltaf.text","\" Absolute error of f:\"")).setProperty("background","84,207,229").setProperty("foreground","BLACK").setProperty("font","Dialog,BOLD,12").getObject();
    display_deltaf = (JTextField) addElement(new ControlParsedNumberField(),"display_deltaf").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","resultados_2").setProperty("variable","error_f").setProperty("editable","false").setProperty("background","255,255,255").setProperty("foreground","color_R2").setProperty("font","Dialog,BOLD,13").getObject();
    // Axes titled 1/s and 1/s' with autoscaling on both and 30 percent margins. Major ticks are
    // off on both axes.
    graph = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"graph").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","graphPanel").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("maximumX","0").setProperty("minimumY","0").setProperty("xMarginPercentage","30").setProperty("yMarginPercentage","30").setProperty("title",_simulation.translateString("View.graph.title","\"Thin lens formula\"")).setProperty("titleX",_simulation.translateString("View.graph.titleX","\"1/s (1/m)\"")).setProperty("majorTicksX","false").setProperty("titleY",_simulation.translateString("View.graph.titleY","\"1/s' (1/m)\"")).setProperty("majorTicksY","false").getObject();
    // Unconnected markers at (inv_s1, inv_s2), shown while puntos_visibles is true. norepeat is
    // set, and the point limit comes from a model method.
    datos_experimentales = (InteractiveTrace) addElement(new ControlTrace(),"datos_experimentales").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","graph").setProperty("x","inv_s1").setProperty("y","inv_s2").setProperty("visible","puntos_visibles").setProperty("enabled","false").setProperty("maxpoints","%_model._method_for_datos_experimentales_maxpoints()%").setProperty("norepeat","true").setProperty("connected","false").setProperty("style","RECTANGLE").setProperty("markersize","2.5").setProperty("secondaryColor","BLUE").getObject();
    createControl100();
  }
  private void createControl100() {
    // Connected trace holding at most 2 points from X_recta and Y_recta, so it draws a single
    // segment. It is shown while t_ajuste is true.
    recta_ajuste = (InteractiveTrace) addElement(new ControlTrace(),"recta_ajuste").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","graph").setProperty("x","X_recta").setProperty("y","Y_recta").setProperty("visible","t_ajuste").setProperty("enabled","false").setProperty("maxpoints","2").setProperty("norepeat","true").setProperty("connected","true").getObject();
    buttonsPanel = (JPanel) addElement(new ControlPanel(),"buttonsPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","graphPanel").setProperty("layout","FLOW:center,0,0").getObject();
    // Enabled while b_ajuste is true, and runs the model's linear regression action.
    ajuste_lineal = (JButton) addElement(new ControlButton(),"ajuste_lineal").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","buttonsPanel").setProperty("text",_simulation.translateString("View.ajuste_lineal.text","\"Linear regression\"")).setProperty("enabled","b_ajuste").setProperty("action","_model._method_for_ajuste_lineal_action()").getObject();
    dataPanel = (JPanel) addElement(new ControlPanel(),"dataPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","divider").setProperty("layout","BORDER:0,0").getObject();
    // Table fed from a model method, keeping up to 50 rows. Its five column names include the
    // row-number column turned on by showRowNumber.
    dataTable = (DataPanel) addElement(new ControlDataTable(),"dataTable").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","dataPanel").setProperty("input","%_model._method_for_dataTable_input()%").setProperty("maxPoints","50").setProperty("active","true").setProperty("showRowNumber","true").setProperty("columnNames",_simulation.translateString("View.dataTable.columnNames","\"row #,s (m),s' (m),1/s,1/s'\"")).setProperty("background","CYAN").setProperty("foreground","BLACK").setProperty("font","Dialog,PLAIN,10").getObject();
  }
  /**
   * Reapplies many fixed properties from createControl, then reopens every flag and calls
   * EjsControl.reset last. Not all properties are restored: mainFrame gets its title and
   * visibility back but not its size or location. Properties tied to variables or model methods,
   * such as titleLabel text, marker x and visibility, slider variables, bound foregrounds and the
   * bar maximum, are not reapplied. No element is added or removed.
   */
  public void reset() {
    getElement("mainFrame").setProperty("title",_simulation.translateString("View.mainFrame.title","\"LENTES DELGADAS\"")).setProperty("visible","true");
    getElement("MenuBar").setProperty("visible","true").setProperty("size",_simulation.translateString("View.MenuBar.size","\"680,20\""));
    getElement("SaveFiles").setProperty("text",_simulation.translateString("View.SaveFiles.text","\"Save Files\""));
    getElement("SaveGraph").setProperty("text",_simulation.translateString("View.SaveGraph.text","\"Save graph\"")).setProperty("image",_simulation.translateString("View.SaveGraph.image","\"./Lentes/PlottingPanel.gif\""));
    getElement("SaveData").setProperty("text",_simulation.translateString("View.SaveData.text","\"Save data\"")).setProperty("image",_simulation.translateString("View.SaveData.image","\"./Lentes/saveSmall.gif\""));
    getElement("Language").setProperty("text",_simulation.translateString("View.Language.text","\"Language\""));
    getElement("Español").setProperty("text",_simulation.translateString("View.Español.text","\"Español\"")).setProperty("image",_simulation.translateString("View.Español.image","\"./Lentes/flag_es.GIF\""));
    getElement("English").setProperty("text",_simulation.translateString("View.English.text","\"English\"")).setProperty("image",_simulation.translateString("View.English.image","\"./Lentes/flag_en.GIF\""));
    getElement("Method").setProperty("text",_simulation.translateString("View.Method.text","\"Method\""));
    getElement("Metodo1").setProperty("text",_simulation.translateString("View.Metodo1.text","\"Method 1\""));
    getElement("Metodo2").setProperty("text",_simulation.translateString("View.Metodo2.text","\"Method 2\""));
    getElement("divider").setProperty("placement","BOTTOM").setProperty("tabTitles",_simulation.translateString("View.divider.tabTitles","\"Main, Graph, Data\"")).setProperty("selected","0");
    // Lookups with nothing chained after them, like this one, set no property, so these panels
    // keep the layouts and parents they were created with.
    getElement("mainPanel");
    getElement("topPanel");
    getElement("titleLabel").setProperty("alignment","CENTER").setProperty("foreground","RED").setProperty("font","Dialog,BOLD,18");
    getElement("video").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-1.0").setProperty("maximumX","1.0").setProperty("minimumY","-1.1").setProperty("maximumY","1.1").setProperty("background","210,220,220,255");
    getElement("ImagenPantalla").setProperty("x","0.98").setProperty("sizeX","0.8").setProperty("sizeY","2.1");
    getElement("ImagenBanco").setProperty("x","-0.2").setProperty("y","0.35").setProperty("sizeX","1.6").setProperty("sizeY","2.8");
    getElement("imagesSeparation").setProperty("x","0.61").setProperty("sizeX","0.03").setProperty("sizeY","2.1").setProperty("style","RECTANGLE").setProperty("fillColor","214,217,223,255").setProperty("drawingLines","false");
    getElement("hideTopBench").setProperty("x","-0.2").setProperty("y","1.1").setProperty("sizeX","1.6").setProperty("sizeY","0.1").setProperty("style","RECTANGLE").setProperty("fillColor","214,217,223,255").setProperty("drawingLines","false");
    // Style, size and enabled state are restored, but x and visible stay tied to xMarca1 and
    // visible_marca1.
    getElement("marca_Bessel12").setProperty("y","-1").setProperty("sizex","0").setProperty("sizey","0.4").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","BLUE").setProperty("secondaryColor","BLUE").setProperty("stroke","4");
    getElement("marca_Bessel22").setProperty("y","-1").setProperty("sizex","0").setProperty("sizey","0.4").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","BLUE").setProperty("secondaryColor","BLUE").setProperty("stroke","4");
    getElement("controlsPanel");
    getElement("remoteCursorsPanel");
    getElement("remLabelsPanel");
    getElement("etiqueta_pantallaR").setProperty("text",_simulation.translateString("View.etiqueta_pantallaR.text","\"Screen\"")).setProperty("alignment","RIGHT").setProperty("foreground","RED").setProperty("font","Dialog,BOLD,13");
    getElement("etiqueta_lenteR").setProperty("text",_simulation.translateString("View.etiqueta_lenteR.text","\"Lens\"")).setProperty("alignment","RIGHT").setProperty("foreground","BLUE").setProperty("font","Dialog,BOLD,13");
    getElement("remCursorsPanel");
    // Only the range and tick count are reset. The slider keeps its bound variable and its action.
    getElement("deslizador_pantallaR").setProperty("minimum","0.015").setProperty("maximum","1.2").setProperty("ticks","41");
    getElement("deslizador_lenteR").setProperty("minimum","0.015").setProperty("maximum","1.2").setProperty("ticks","41");
    getElement("remDisplayPanel");
    getElement("screenPosPanel2");
    getElement("posicion_pantalla2").setProperty("editable","false").setProperty("columns","4");
    getElement("unitsLabel22").setProperty("text",_simulation.translateString("View.unitsLabel22.text","\" (m)  \""));
    getElement("lensPosPanel2");
    getElement("posicion_lente2").setProperty("editable","false").setProperty("columns","4");
    getElement("unitsLabel3").setProperty("text",_simulation.translateString("View.unitsLabel3.text","\" (m)  \""));
    getElement("remoteContPanel");
    getElement("method1RemPanel");
    getElement("remButtons");
    getElement("regMeasureButton");
    getElement("registrar_medidaR").setProperty("text",_simulation.translateString("View.registrar_medidaR.text","\"Take measure\""));
    getElement("hideClearButtons");
    getElement("showRays").setProperty("textOn",_simulation.translateString("View.showRays.textOn","\"Hide rays\"")).setProperty("textOff",_simulation.translateString("View.showRays.textOff","\"Show rays\""));
    getElement("deleteRBut").setProperty("text",_simulation.translateString("View.deleteRBut.text","\"Clear data\""));
    getElement("remDistDisplays").setProperty("borderType","RAISED_ETCHED");
    getElement("sDistanceR").setProperty("format",_simulation.translateString("View.sDistanceR.format","s = - 0.000 m")).setProperty("editable","false").setProperty("columns","8").setProperty("background","BLACK").setProperty("foreground","YELLOW").setProperty("font","Dialog,BOLD,15");
    // Format, colours and font are restored, but not the foreground, which stays tied to
    // color_displays.
    getElement("s2DistanceR").setProperty("format",_simulation.translateString("View.s2DistanceR.format","\"s´ = 0.000 m\"")).setProperty("editable","false").setProperty("columns","8").setProperty("background","BLACK").setProperty("font","Dialog,BOLD,15");
    getElement("messagesPanel");
    getElement("connectBut").setProperty("image",_simulation.translateString("View.connectBut.image","\"./Lentes/j2ee_rmi.gif\""));
    getElement("panel");
    // Minimum and format are restored. The maximum stays tied to slotTime and the value to
    // leftTime.
    getElement("remainingTime2").setProperty("minimum","0.0").setProperty("format",_simulation.translateString("View.remainingTime2.format","\"Remaining time (s):\"")).setProperty("font","Dialog,PLAIN,10");
    getElement("method2RemPanel");
    getElement("buttons2RemPanel");
    getElement("Marcador2").setProperty("text",_simulation.translateString("View.Marcador2.text","\"Mark position\""));
    getElement("calcular_focal2").setProperty("text",_simulation.translateString("View.calcular_focal2.text","\"Focal length\""));
    getElement("posRemValues");
    getElement("texto_etiquetas2");
    getElement("BesselPos1").setProperty("text",_simulation.translateString("View.BesselPos1.text","\"1st Bessel's position:\"")).setProperty("background","184,207,229,255").setProperty("font","Dialog,PLAIN,11");
    getElement("BesselPos2").setProperty("text",_simulation.translateString("View.BesselPos2.text","\"2nd Bessel's position:\"")).setProperty("background","184,207,229,255").setProperty("font","Dialog,PLAIN,11");
    getElement("valores_numéricos2");
    getElement("posición_bessel12").setProperty("format",_simulation.translateString("View.posición_bessel12.format","\"0.000\"")).setProperty("editable","false").setProperty("background","WHITE");
    getElement("posición_bessel22").setProperty("format",_simulation.translateString("View.posición_bessel22.format","\"0.000\"")).setProperty("editable","false").setProperty("background","WHITE");
    getElement("focalRemDisplay");
    getElement("focal_f2").setProperty("format",_simulation.translateString("View.focal_f2.format","\"f = 0.000 m\"")).setProperty("background","BLACK").setProperty("font","Dialog,BOLD,16");
    getElement("error_focal2").setProperty("format",_simulation.translateString("View.error_focal2.format","\"± 0.000 m\"")).setProperty("editable","true").setProperty("background","BLACK").setProperty("font","Dialog,BOLD,16");
    getElement("remButtons2");
    getElement("blankPanel3");
    getElement("showRays2").setProperty("textOn",_simulation.translateString("View.showRays2.textOn","\"Hide rays\"")).setProperty("textOff",_simulation.translateString("View.showRays2.textOff","\"Show rays\""));
    getElement("deleteRBut2").setProperty("text",_simulation.translateString("View.deleteRBut2.text","\"Clear data\""));
    getElement("blankPanel4");
    getElement("graphPanel");
    getElement("resultsPanel");
    getElement("equationFrame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-1.0").setProperty("maximumX","1.0").setProperty("minimumY","-1.0").setProperty("maximumY","1.0").setProperty("size",_simulation.translateString("View.equationFrame.size","\"100,130\""));
    getElement("equation").setProperty("sizeX","1.95").setProperty("sizeY","1.95").setProperty("imageFile",_simulation.translateString("View.equation.imageFile","\"./Lentes/math3.gif\"")).setProperty("elementposition","CENTERED");
    getElement("resultsFrame").setProperty("background","184,207,229");
    getElement("resultados_1");
    getElement("etiquetas_texto");
    getElement("labelRegresion").setProperty("text",_simulation.translateString("View.labelRegresion.text","\" Regression type:\"")).setProperty("background","184,207,229");
    getElement("labelN").setProperty("text",_simulation.translateString("View.labelN.text","\" N. of data:\"")).setProperty("background","184,207,229");
    getElement("labelm").setProperty("text",_simulation.translateString("View.labelm.text","\" Experimental value of m: \"")).setProperty("background","184,207,229");
    getElement("labeldeltam").setProperty("text",_simulation.translateString("View.labeldeltam.text","\" Absolute error of m:\"")).setProperty("background","184,207,229");
    getElement("labelc").setProperty("text",_simulation.translateString("View.labelc.text","\" Experimental value of c:\"")).setProperty("background","184,207,229");
    getElement("labeldeltac").setProperty("text",_simulation.translateString("View.labeldeltac.text","\" Absolute error of c:\"")).setProperty("background","184,207,229");
    getElement("displays_valores");
    getElement("labelRegType").setProperty("text",_simulation.translateString("View.labelRegType.text","\"Y=mX+c\"")).setProperty("background","238,238,238");
    getElement("display_N").setProperty("format",_simulation.translateString("View.display_N.format","\"0\"")).setProperty("editable","false").setProperty("background","238,238,238");
    getElement("display_m").setProperty("editable","false").setProperty("background","238,238,238");
    getElement("display_deltam").setProperty("editable","false").setProperty("background","238,238,238");
    getElement("display_c").setProperty("editable","false").setProperty("background","238,238,238");
    getElement("display_deltac").setProperty("editable","false").setProperty("background","238,238,238");
    getElement("resultados_2");
    getElement("labelf").setProperty("text",_simulation.translateString("View.labelf.text","\" Focal length of the lens (f=1/c):\"")).setProperty("background","84,207,229").setProperty("foreground","BLACK").setProperty("font","Dialog,BOLD,12");
    getElement("display_f").setProperty("editable","false").setProperty("background","255,255,255").setProperty("font","Dialog,BOLD,13");
    getElement("labeldeltaf").setProperty("text",_simulation.translateString("View.labeldeltaf.text","\" Absolute error of f:\"")).setProperty("background","84,207,229").setProperty("foreground","BLACK").setProperty("font","Dialog,BOLD,12");
    getElement("display_deltaf").setProperty("editable","false").setProperty("background","255,255,255").setProperty("font","Dialog,BOLD,13");
    getElement("graph").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("maximumX","0").setProperty("minimumY","0").setProperty("xMarginPercentage","30").setProperty("yMarginPercentage","30").setProperty("title",_simulation.translateString("View.graph.title","\"Thin lens formula\"")).setProperty("titleX",_simulation.translateString("View.graph.titleX","\"1/s (1/m)\"")).setProperty("majorTicksX","false").setProperty("titleY",_simulation.translateString("View.graph.titleY","\"1/s' (1/m)\"")).setProperty("majorTicksY","false");
    // Style and enabled state are restored. maxpoints and visibility keep coming from the model
    // method and puntos_visibles.
    getElement("datos_experimentales").setProperty("enabled","false").setProperty("norepeat","true").setProperty("connected","false").setProperty("style","RECTANGLE").setProperty("markersize","2.5").setProperty("secondaryColor","BLUE");
    getElement("recta_ajuste").setProperty("enabled","false").setProperty("maxpoints","2").setProperty("norepeat","true").setProperty("connected","true");
    getElement("buttonsPanel");
    getElement("ajuste_lineal").setProperty("text",_simulation.translateString("View.ajuste_lineal.text","\"Linear regression\""));
    getElement("dataPanel");
    // Size limit, headers, colours and font are restored. The input still comes from the model
    // method.
    getElement("dataTable").setProperty("maxPoints","50").setProperty("active","true").setProperty("showRowNumber","true").setProperty("columnNames",_simulation.translateString("View.dataTable.columnNames","\"row #,s (m),s' (m),1/s,1/s'\"")).setProperty("background","CYAN").setProperty("foreground","BLACK").setProperty("font","Dialog,PLAIN,10");
    // Reopening every flag means the next propagateValues pushes every model value again,
    // including those a blockVariable call had held back.
    __metodo_canBeChanged__ = true;
    __labelTitle_canBeChanged__ = true;
    __xRayos_canBeChanged__ = true;
    __yImagen_canBeChanged__ = true;
    __rayoM0_canBeChanged__ = true;
    __rayoM1_canBeChanged__ = true;
    __rayoM2_canBeChanged__ = true;
    __rayoM3_canBeChanged__ = true;
    __color_rayos_canBeChanged__ = true;
    __showrays_canBeChanged__ = true;
    __f_canBeChanged__ = true;
    __xLente_canBeChanged__ = true;
    __xPantalla_canBeChanged__ = true;
    __s2_teorico_canBeChanged__ = true;
    __s2_experimental_canBeChanged__ = true;
    __s2_expRem_canBeChanged__ = true;
    __resolucion_canBeChanged__ = true;
    __yLente_canBeChanged__ = true;
    __yPantalla_canBeChanged__ = true;
    __contador_canBeChanged__ = true;
    __array_X_canBeChanged__ = true;
    __array_Y_canBeChanged__ = true;
    __N_canBeChanged__ = true;
    __m_canBeChanged__ = true;
    __c_canBeChanged__ = true;
    __error_m_canBeChanged__ = true;
    __error_c_canBeChanged__ = true;
    __X_recta_canBeChanged__ = true;
    __Y_recta_canBeChanged__ = true;
    __t_ajuste_canBeChanged__ = true;
    __b_ajuste_canBeChanged__ = true;
    __formato_m_canBeChanged__ = true;
    __formato_c_canBeChanged__ = true;
    __puntos_visibles_canBeChanged__ = true;
    __registroS1_canBeChanged__ = true;
    __registroS2_canBeChanged__ = true;
    __registroInvS1_canBeChanged__ = true;
    __registroInvS2_canBeChanged__ = true;
    __dato_s1_canBeChanged__ = true;
    __dato_s2_canBeChanged__ = true;
    __inv_s1_canBeChanged__ = true;
    __inv_s2_canBeChanged__ = true;
    __reg_xMarca1_canBeChanged__ = true;
    __reg_xMarca2_canBeChanged__ = true;
    __reg_f_exp_canBeChanged__ = true;
    __reg_error_f_canBeChanged__ = true;
    __xMarca1_canBeChanged__ = true;
    __xMarca2_canBeChanged__ = true;
    __color_posicion1_canBeChanged__ = true;
    __color_posicion2_canBeChanged__ = true;
    __visible_marca1_canBeChanged__ = true;
    __visible_marca2_canBeChanged__ = true;
    __activar_Marcar_canBeChanged__ = true;
    __activar_Borrar_canBeChanged__ = true;
    __activar_Calcular_canBeChanged__ = true;
    __f_experimental_canBeChanged__ = true;
    __error_f_canBeChanged__ = true;
    __color_displays_canBeChanged__ = true;
    __resultados_visibles_canBeChanged__ = true;
    __color_R1_canBeChanged__ = true;
    __color_R2_canBeChanged__ = true;
    __formato_f_canBeChanged__ = true;
    __formato_deltaf_canBeChanged__ = true;
    __connected_canBeChanged__ = true;
    __leftTime_canBeChanged__ = true;
    __slotTime_canBeChanged__ = true;
    __vi_canBeChanged__ = true;
    __loginString_canBeChanged__ = true;
    __passwordString_canBeChanged__ = true;
    __xRemLens_canBeChanged__ = true;
    __xRemLensCont_canBeChanged__ = true;
    __xRemScreen_canBeChanged__ = true;
    __xRemScreenCont_canBeChanged__ = true;
    __stop_canBeChanged__ = true;
    __Recibe1_canBeChanged__ = true;
    __recibe1Value_canBeChanged__ = true;
    __Recibe2_canBeChanged__ = true;
    __recibe2Value_canBeChanged__ = true;
    __stringURL1_canBeChanged__ = true;
    __stringURL2_canBeChanged__ = true;
    __isMJPEG_canBeChanged__ = true;
    __delay_canBeChanged__ = true;
    __videocam1_canBeChanged__ = true;
    __videocam2_canBeChanged__ = true;
    __lastErrorVideo_canBeChanged__ = true;
    __ejsVisible_canBeChanged__ = true;
    __ejsPosition_canBeChanged__ = true;
    __ejsMatrix_canBeChanged__ = true;
    __uhuVisible_canBeChanged__ = true;
    __uhuPosition_canBeChanged__ = true;
    __uhuMatrix_canBeChanged__ = true;
    __centerVisible_canBeChanged__ = true;
    __centerPosition_canBeChanged__ = true;
    __centerMatrix_canBeChanged__ = true;
    __Z_from_Marker_canBeChanged__ = true;
    __Y_from_Marker_canBeChanged__ = true;
    // EjsControl.reset runs only after all flags are true again. Any propagateValues that it leads
    // to therefore sends every variable.
    super.reset();
  }
} // end of remLentesUNEDView class

/*
 * Sets up the thin-lens experiment on top of the EJS Simulation framework and supplies translated
 * labels for its single "mainFrame" window. The constructor links model, simulation and view to
 * each other, sets timing, runs the first reset and then picks the locale. setViewLocale pushes
 * translated text, formats, sizes and image paths into named view elements and then defers to the
 * base class. initMoodle opens a Moodle connection only when the launching applet supplies every
 * required parameter.
 */
package Optica.LENTES.remLentesUNED_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

class remLentesUNEDSimulation extends Simulation {
  
  /**
   * The same view instance that the constructor also stores in model._view, typed as
   * remLentesUNEDView so setViewLocale can look up elements by name without a cast.
   */
  private remLentesUNEDView mMainView;
	
	// Constructor
  public remLentesUNEDSimulation (remLentesUNED model, String viewName, Frame frame, URL _codebase, boolean autoplay) {
		super();
    // Created before any other setup, so the video helper exists before the model and view are
    // attached.
    videoUtil = new VideoUtil();
    // Under-EJS mode is on only when the osp_ejs system property equals exactly "true". A missing
    // value, any other value, or an exception while reading it (for example a SecurityException
    // inside an applet sandbox) leaves it false.
    try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); }
      catch (Exception exc) { setUnderEjs(false); }

    setCodebase(_codebase);
    setModel (model);
    // Back-reference so model code can reach this simulation; it must be set before the view is
    // built.
    model._simulation = this;
    // One view object is assigned to both mMainView and model._view. The view is handed this
    // simulation, which already holds the model.
    mMainView = model._view = new remLentesUNEDView(this, viewName, frame);
		setView(model._view);
    // Window capture only happens when the model runs as an applet, and it uses the same
    // "mainFrame" name that getWindowsList and getMainWindow report.
    if (model._isApplet()) model._getApplet().captureWindow(model,"mainFrame");
    // Display refresh is capped at 20 frames per second.
    setFPS(20);

    // The model decides how many evolution steps run between redraws.
    setStepsPerDisplay (model._getPreferredStepsPerDisplay());
    // Both branches leave autoplay on. The difference is whether reset() runs with autoplay
    // already set (autoplay requested) or before it is turned on (not requested).
    if (autoplay) {
      setAutoplay(true);
      reset();
    } else {
      reset();
      setAutoplay(true);
    }
        
    // The description panel is rebuilt after reset, so it reflects the freshly initialised model.
    recreateDescriptionPanel();

		// Idioma del parámetro "locale" del applet si existe; si no, el idioma actual
		if(model._getApplet()!=null && model._getApplet().getParameter("locale")!=null)
			setLocaleItem(LocaleItem.getLocaleItem(model._getApplet().getParameter("locale")), false);
		else setLocaleItem(getLocaleItem(),false);
  }
  
	/**
	 * Reports only one window, and its name must match the element configured in setViewLocale.
	 */
	@Override
  public List<String> getWindowsList() {
	  List<String> list = new ArrayList<String>();
	  list.add("mainFrame");
	  return list;
  }

  /**
   * Same window name as in getWindowsList and the applet capture in the constructor.
   */
  @Override
  public String getMainWindow() { return "mainFrame"; }
  
  /**
   * Each translateString call looks up the key "View.<element>.<property>" and falls back to the
   * second argument. Most defaults carry literal quote characters around the text. Lines that only
   * call getConfigurableElement discard the result and set no property.
   */
  @Override
  protected void setViewLocale() {
    // mMainView is of type remLentesUNEDView
    mMainView.getConfigurableElement("mainFrame")
		.setProperty("title",translateString("View.mainFrame.title","\"LENTES DELGADAS\""))
		.setProperty("size",translateString("View.mainFrame.size","\"805,523\""));
		// The size strings are "width,height" pairs; here the menu bar gets 680 by 20.
		mMainView.getConfigurableElement("MenuBar")
		.setProperty("size",translateString("View.MenuBar.size","\"680,20\""));
		mMainView.getConfigurableElement("SaveFiles")
		.setProperty("text",translateString("View.SaveFiles.text","\"Save Files\""));
		mMainView.getConfigurableElement("SaveGraph")
		.setProperty("text",translateString("View.SaveGraph.text","\"Save graph\""))
		.setProperty("image",translateString("View.SaveGraph.image","\"./Lentes/PlottingPanel.gif\""));
		mMainView.getConfigurableElement("SaveData")
		.setProperty("text",translateString("View.SaveData.text","\"Save data\""))
		.setProperty("image",translateString("View.SaveData.image","\"./Lentes/saveSmall.gif\""));
		mMainView.getConfigurableElement("Language")
		.setProperty("text",translateString("View.Language.text","\"Language\""));
		// The element names with accented letters must match the view's element names character
		// for character, or the lookup targets a different name.
		mMainView.getConfigurableElement("Español")
		.setProperty("text",translateString("View.Español.text","\"Español\""))
		.setProperty("image",translateString("View.Español.image","\"./Lentes/flag_es.GIF\""));
		mMainView.getConfigurableElement("English")
		.setProperty("text",translateString("View.English.text","\"English\""))
		.setProperty("image",translateString("View.English.image","\"./Lentes/flag_en.GIF\""));
		mMainView.getConfigurableElement("Method")
		.setProperty("text",translateString("View.Method.text","\"Method\""));
		mMainView.getConfigurableElement("Metodo1")
		.setProperty("text",translateString("View.Metodo1.text","\"Method 1\""));
		mMainView.getConfigurableElement("Metodo2")
		.setProperty("text",translateString("View.Metodo2.text","\"Method 2\""));
		// Three comma-separated titles, one per tab: main, graph and data.
		mMainView.getConfigurableElement("divider")
		.setProperty("tabTitles",translateString("View.divider.tabTitles","\"Main, Graph, Data\""));
		mMainView.getConfigurableElement("mainPanel");
		mMainView.getConfigurableElement("topPanel");
		mMainView.getConfigurableElement("titleLabel");
		mMainView.getConfigurableElement("video");
		mMainView.getConfigurableElement("ImagenPantalla");
		mMainView.getConfigurableElement("ImagenBanco");
		mMainView.getConfigurableElement("imagesSeparation");
		mMainView.getConfigurableElement("hideTopBench");
		mMainView.getConfigurableElement("marca_Bessel12");
		mMainView.getConfigurableElement("marca_Bessel22");
		mMainView.getConfigurableElement("controlsPanel");
		mMainView.getConfigurableElement("remoteCursorsPanel");
		mMainView.getConfigurableElement("remLabelsPanel");
		mMainView.getConfigurableElement("etiqueta_pantallaR")
		.setProperty("text",translateString("View.etiqueta_pantallaR.text","\"Screen\""));
		mMainView.getConfigurableElement("etiqueta_lenteR")
		.setProperty("text",translateString("View.etiqueta_lenteR.text","\"Lens\""));
		mMainView.getConfigurableElement("remCursorsPanel");
		mMainView.getConfigurableElement("deslizador_pantallaR");
		mMainView.getConfigurableElement("deslizador_lenteR");
		mMainView.getConfigurableElement("remDisplayPanel");
		mMainView.getConfigurableElement("screenPosPanel2");
		mMainView.getConfigurableElement("posicion_pantalla2");
		mMainView.getConfigurableElement("unitsLabel22")
		.setProperty("text",translateString("View.unitsLabel22.text","\" (m)  \""));
		mMainView.getConfigurableElement("lensPosPanel2");
		mMainView.getConfigurableElement("posicion_lente2");
		mMainView.getConfigurableElement("unitsLabel3")
		.setProperty("text",translateString("View.unitsLabel3.text","\" (m)  \""));
		mMainView.getConfigurableElement("remoteContPanel");
		mMainView.getConfigurableElement("method1RemPanel");
		mMainView.getConfigurableElement("remButtons");
		mMainView.getConfigurableElement("regMeasureButton");
		mMainView.getConfigurableElement("registrar_medidaR")
		.setProperty("text",translateString("View.registrar_medidaR.text","\"Take measure\""));
		mMainView.getConfigurableElement("hideClearButtons");
		// A toggle with two labels: textOn is shown while rays are displayed and textOff while
		// they are hidden.
		mMainView.getConfigurableElement("showRays")
		.setProperty("textOn",translateString("View.showRays.textOn","\"Hide rays\""))
		.setProperty("textOff",translateString("View.showRays.textOff","\"Show rays\""));
		mMainView.getConfigurableElement("deleteRBut")
		.setProperty("text",translateString("View.deleteRBut.text","\"Clear data\""));
		mMainView.getConfigurableElement("remDistDisplays");
		// Unlike the other format defaults, this one is not wrapped in quote characters.
		mMainView.getConfigurableElement("sDistanceR")
		.setProperty("format",translateString("View.sDistanceR.format","s = - 0.000 m"));
		// Display format for the image distance. The zeros set three decimals, so 0.4567 would
		// show as "s´ = 0.457 m".
		mMainView.getConfigurableElement("s2DistanceR")
		.setProperty("format",translateString("View.s2DistanceR.format","\"s´ = 0.000 m\""));
		mMainView.getConfigurableElement("messagesPanel");
		mMainView.getConfigurableElement("connectBut")
		.setProperty("image",translateString("View.connectBut.image","\"./Lentes/j2ee_rmi.gif\""));
		mMainView.getConfigurableElement("panel");
		// Label format for the countdown of remote session time, in seconds.
		mMainView.getConfigurableElement("remainingTime2")
		.setProperty("format",translateString("View.remainingTime2.format","\"Remaining time (s):\""));
		mMainView.getConfigurableElement("method2RemPanel");
		mMainView.getConfigurableElement("buttons2RemPanel");
		mMainView.getConfigurableElement("Marcador2")
		.setProperty("text",translateString("View.Marcador2.text","\"Mark position\""));
		mMainView.getConfigurableElement("calcular_focal2")
		.setProperty("text",translateString("View.calcular_focal2.text","\"Focal length\""));
		mMainView.getConfigurableElement("posRemValues");
		mMainView.getConfigurableElement("texto_etiquetas2");
		mMainView.getConfigurableElement("BesselPos1")
		.setProperty("text",translateString("View.BesselPos1.text","\"1st Bessel's position:\""));
		mMainView.getConfigurableElement("BesselPos2")
		.setProperty("text",translateString("View.BesselPos2.text","\"2nd Bessel's position:\""));
		mMainView.getConfigurableElement("valores_numéricos2");
		// Both Bessel position displays use three decimals with no units in the format.
		mMainView.getConfigurableElement("posición_bessel12")
		.setProperty("format",translateString("View.posición_bessel12.format","\"0.000\""));
		mMainView.getConfigurableElement("posición_bessel22")
		.setProperty("format",translateString("View.posición_bessel22.format","\"0.000\""));
		mMainView.getConfigurableElement("focalRemDisplay");
		mMainView.getConfigurableElement("focal_f2")
		.setProperty("format",translateString("View.focal_f2.format","\"f = 0.000 m\""));
		// Uncertainty shown with the same three-decimal precision as the focal length above it.
		mMainView.getConfigurableElement("error_focal2")
		.setProperty("format",translateString("View.error_focal2.format","\"± 0.000 m\""));
		mMainView.getConfigurableElement("remButtons2");
		mMainView.getConfigurableElement("blankPanel3");
		mMainView.getConfigurableElement("showRays2")
		.setProperty("textOn",translateString("View.showRays2.textOn","\"Hide rays\""))
		.setProperty("textOff",translateString("View.showRays2.textOff","\"Show rays\""));
		mMainView.getConfigurableElement("deleteRBut2")
		.setProperty("text",translateString("View.deleteRBut2.text","\"Clear data\""));
		mMainView.getConfigurableElement("blankPanel4");
		mMainView.getConfigurableElement("graphPanel");
		mMainView.getConfigurableElement("resultsPanel");
		// The equation window is 100 wide by 130 high and shows an image loaded from the path
		// below.
		mMainView.getConfigurableElement("equationFrame")
		.setProperty("size",translateString("View.equationFrame.size","\"100,130\""));
		mMainView.getConfigurableElement("equation")
		.setProperty("imageFile",translateString("View.equation.imageFile","\"./Lentes/math3.gif\""));
		mMainView.getConfigurableElement("resultsFrame");
		mMainView.getConfigurableElement("resultados_1");
		mMainView.getConfigurableElement("etiquetas_texto");
		mMainView.getConfigurableElement("labelRegresion")
		.setProperty("text",translateString("View.labelRegresion.text","\" Regression type:\""));
		mMainView.getConfigurableElement("labelN")
		.setProperty("text",translateString("View.labelN.text","\" N. of data:\""));
		mMainView.getConfigurableElement("labelm")
		.setProperty("text",translateString("View.labelm.text","\" Experimental value of m: \""));
		mMainView.getConfigurableElement("labeldeltam")
		.setProperty("text",translateString("View.labeldeltam.text","\" Absolute error of m:\""));
		mMainView.getConfigurableElement("labelc")
		.setProperty("text",translateString("View.labelc.text","\" Experimental value of c:\""));
		mMainView.getConfigurableElement("labeldeltac")
		.setProperty("text",translateString("View.labeldeltac.text","\" Absolute error of c:\""));
		mMainView.getConfigurableElement("displays_valores");
		mMainView.getConfigurableElement("labelRegType")
		.setProperty("text",translateString("View.labelRegType.text","\"Y=mX+c\""));
		// The "0" format shows the data count as a whole number.
		mMainView.getConfigurableElement("display_N")
		.setProperty("format",translateString("View.display_N.format","\"0\""));
		mMainView.getConfigurableElement("display_m");
		mMainView.getConfigurableElement("display_deltam");
		mMainView.getConfigurableElement("display_c");
		mMainView.getConfigurableElement("display_deltac");
		mMainView.getConfigurableElement("resultados_2");
		// The graph plots 1/s' against 1/s, and the thin-lens relation 1/s' = 1/s + 1/f gives a
		// fitted line whose intercept c equals 1/f. For example, c = 2.5 1/m yields f = 0.4 m.
		mMainView.getConfigurableElement("labelf")
		.setProperty("text",translateString("View.labelf.text","\" Focal length of the lens (f=1/c):\""));
		mMainView.getConfigurableElement("display_f");
		mMainView.getConfigurableElement("labeldeltaf")
		.setProperty("text",translateString("View.labeldeltaf.text","\" Absolute error of f:\""));
		mMainView.getConfigurableElement("display_deltaf");
		// The axis titles give the quantities fed into the linear regression, both in inverse
		// metres.
		mMainView.getConfigurableElement("graph")
		.setProperty("title",translateString("View.graph.title","\"Thin lens formula\""))
		.setProperty("titleX",translateString("View.graph.titleX","\"1/s (1/m)\""))
		.setProperty("titleY",translateString("View.graph.titleY","\"1/s' (1/m)\""));
		mMainView.getConfigurableElement("datos_experimentales");
		mMainView.getConfigurableElement("recta_ajuste");
		mMainView.getConfigurableElement("buttonsPanel");
		mMainView.getConfigurableElement("ajuste_lineal")
		.setProperty("text",translateString("View.ajuste_lineal.text","\"Linear regression\""));
		mMainView.getConfigurableElement("dataPanel");
		// Five columns separated by commas: row index, object and image distances, and their
		// inverses used for the regression.
		mMainView.getConfigurableElement("dataTable")
		.setProperty("columnNames",translateString("View.dataTable.columnNames","\"row #,s (m),s' (m),1/s,1/s'\""));
    // The base implementation runs only after every element property above has been assigned.
    super.setViewLocale();
  }
	// ------------------------------------
	// Moodle
	// ------------------------------------
  @Override
  public LauncherApplet initMoodle () {
    // The base class may return null, for example when no launcher applet is present.
    LauncherApplet applet = super.initMoodle();
		// A Moodle connection is created only when all six parameters are present. If any is
		// missing, moodle is left unchanged, and the applet is returned either way.
		if (applet!=null && applet.getParameter("moodle_upload_file") != null && 
        applet.getParameter("ejsapp_id") != null && applet.getParameter("user_id") != null && 
            applet.getParameter("context_id") != null && applet.getParameter("language") != null && 
            applet.getParameter("username") != null) {
      moodle = new MoodleConnection(applet, this);
    }
    return applet;
  }
}

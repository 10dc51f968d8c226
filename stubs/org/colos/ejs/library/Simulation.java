/* Stand-in for the EJS runtime library's Simulation (not served by any registry): holds the model and the view,
 * resets them, plays the model on a Swing timer and switches the language of the view. */
package org.colos.ejs.library;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Timer;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

public abstract class Simulation {
  static private String pathToLibrary;
  protected VideoUtil videoUtil;
  protected MoodleConnection moodle;
  private Model model;
  private View view;
  private URL codebase;
  private boolean underEjs, autoplay;
  private int stepsPerDisplay = 1;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("default");
  /** Each frame runs on the Swing thread, where the user's actions run too. */
  private final Timer timer = new Timer(50, event -> step());

  static public void setPathToLibrary(String path) { pathToLibrary = path; }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
  public void setCodebase(URL codebase) { this.codebase = codebase; }
  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public void setFPS(int fps) { timer.setDelay(1000 / fps); }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }
  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !timer.isRunning(); }
  public void play() { timer.start(); }
  public void pause() { timer.stop(); }
  public void setEnded() { pause(); }
  public void recreateDescriptionPanel() { }

  /** As the applet host would: a model run with a LauncherApplet initialises its Moodle connection. */
  public void processArguments(String[] args) {
    if (model._isApplet()) initMoodle();
  }

  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    model._initializeModel();
    model._updateModel();
    view.update();
    if (autoplay) play();
  }

  private void step() {
    for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
    model._updateModel();
    view.update();
  }

  /** Called after each action of the user on the view. */
  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }

  public List<String> getWindowsList() { return new ArrayList<String>(); }
  public String getMainWindow() { return null; }

  public LocaleItem getLocaleItem() { return localeItem; }

  public void setLocaleItem(LocaleItem item, boolean updateMenu) {
    localeItem = item;
    setViewLocale();
  }

  protected void setViewLocale() { }

  /** The current locale's entry for the key in the model's translation files, else the default. */
  public String translateString(String key, String defaultValue) {
    String value = Model.__translatorUtil.getString(key, localeItem);
    return value == null ? defaultValue : value;
  }

  public LauncherApplet initMoodle() { return model._getApplet(); }
}

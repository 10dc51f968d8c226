/* Stand-in for the EJS runtime library's Model (not served by any registry): only the members the generated model calls. */
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.colos.ejs.library.utils.TranslatorResourceUtil;

public abstract class Model {
  static protected TranslatorResourceUtil __translatorUtil;
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;
  protected boolean __shouldBreak;

  public abstract Simulation _getSimulation();
  public abstract View _getView();
  public abstract void _resetModel();
  public abstract void _initializeModel();
  public abstract void _stepModel();
  public abstract void _updateModel();

  public Simulation getSimulation() { return _getSimulation(); }
  public boolean _isApplet() { return __theApplet != null; }
  public LauncherApplet _getApplet() { return __theApplet; }

  /** The current locale's entry of the model's translation files, or null. */
  public String _getStringProperty(String key) {
    return __translatorUtil.getString(key, _getSimulation().getLocaleItem());
  }

  /** Writes the text to the file of that name (".txt" added when it has no extension). */
  public void _saveText(String name, String text) {
    try {
      Files.write(file(name, ".txt").toPath(), text.getBytes(StandardCharsets.UTF_8));
    } catch (IOException exc) { exc.printStackTrace(); }
  }

  /** Writes a PNG picture of the view's element of that name. */
  public void _saveImage(String name, String element) {
    Component component = _getView().getComponent(element);
    if (component.getWidth() <= 0 || component.getHeight() <= 0) {
      component.setSize(component.getPreferredSize());
      component.doLayout();
    }
    BufferedImage image = new BufferedImage(Math.max(1, component.getWidth()), Math.max(1, component.getHeight()), BufferedImage.TYPE_INT_RGB);
    component.printAll(image.getGraphics());
    try {
      ImageIO.write(image, "png", file(name, ".png"));
    } catch (IOException exc) { exc.printStackTrace(); }
  }

  /** Clears the traces and the data tables of the view. */
  public void _resetView() {
    _getView().resetTraces();
    _getView().clearData();
  }

  private static File file(String name, String extension) {
    return new File(name.contains(".") ? name : name + extension);
  }
}

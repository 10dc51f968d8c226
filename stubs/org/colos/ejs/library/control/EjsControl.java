/* Stand-in for the EJS runtime library's EjsControl (not served by any registry): the base of the generated view.
 * It keeps a table of named values, builds elements by name and binds their properties to the table and to the
 * targets' methods. */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlDataTable;
import org.colos.ejs.library.utils.LocaleItem;

public class EjsControl {
  static private int defaultScreen;
  private final Simulation simulation;
  final String reference;
  private final Map<String, Object> table = Collections.synchronizedMap(new HashMap<String, Object>());
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private final Set<String> listeners = new HashSet<String>();
  private boolean updateSimulation = true;
  private URL userCodebase;

  /** A value of the table, as the generated view reads it with getValue(name).getObject(). */
  public static class Value {
    private final Object object;
    Value(Object object) { this.object = object; }
    public Object getObject() { return object; }
  }

  public EjsControl(Simulation simulation, String reference, Frame frame) {
    this.simulation = simulation;
    this.reference = reference;
  }

  static public void setDefaultScreen(int screen) { defaultScreen = screen; }

  public void addTarget(String name, Object target) { targets.put(name, target); }
  public void initialize() { }
  public void addElementsMenuEntries() { }
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }
  public void setUserCodebase(URL codebase) { userCodebase = codebase; }
  public void addListener(String name) { listeners.add(name); }

  /** Overridden by the generated view: copies the table's values of the model into it, through setValue. */
  public void propagateValues() { }
  /** Overridden by the generated view: copies one value of the table into the model. */
  public void read(String name) { }

  public void setValue(String name, Object value) { table.put(name, value); }
  public Value getValue(String name) { return new Value(table.get(name)); }
  public Object getObject(String name) { return table.get(name); }
  public double getDouble(String name) { return ((Number) table.get(name)).doubleValue(); }
  public int getInt(String name) { return ((Number) table.get(name)).intValue(); }
  public boolean getBoolean(String name) { return (Boolean) table.get(name); }
  public String getString(String name) { return (String) table.get(name); }

  public ControlElement addElement(ControlElement element, String name) {
    element.group = this;
    element.name = name;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }
  public ControlElement getConfigurableElement(String name) { return elements.get(name); }
  public Component getComponent(String name) { return elements.get(name).getComponent(); }
  public Container getContainer(String name) { return (Container) elements.get(name).getObject(); }

  /** Sends the model's values to the table, then refreshes every bound property on the Swing thread. */
  public void update() {
    propagateValues();
    ControlElement.onSwing(() -> {
      for (ControlElement element : elements.values().toArray(new ControlElement[0])) element.refresh();
    });
  }

  public void reset() {
    resetTraces();
    clearData();
  }

  public void resetTraces() {
    ControlElement.onSwing(() -> {
      for (ControlElement element : elements.values()) if (element instanceof ControlTrace) element.clear();
    });
  }

  public void clearData() {
    ControlElement.onSwing(() -> {
      for (ControlElement element : elements.values()) if (element instanceof ControlDataTable) element.clear();
    });
  }

  public void setLocale(String code) { simulation.setLocaleItem(LocaleItem.getLocaleItem(code), true); }

  // ---- used by the elements

  /** A value is bound when it names a value of the table, bare or as %name%, or calls a method as %target.method()%. */
  boolean isBound(String value) {
    if (value.length() > 2 && value.startsWith("%") && value.endsWith("%")) return true;
    return table.containsKey(value);
  }

  Object evaluate(String expression) {
    String name = expression.replace("%", "");
    return name.endsWith("()") ? invoke(name) : table.get(name);
  }

  /** Calls "target.method()", or "method()" on the simulation. */
  Object invoke(String call) {
    call = call.replace("%", "").trim();
    int dot = call.indexOf('.');
    Object target = dot < 0 ? simulation : targets.get(call.substring(0, dot));
    String method = call.substring(dot + 1, call.indexOf('('));
    try {
      Method m = target.getClass().getMethod(method);
      m.setAccessible(true);
      return m.invoke(target);
    } catch (ReflectiveOperationException exc) {
      throw new IllegalStateException("Cannot call " + call, exc);
    }
  }

  /** The user changed a variable: it goes into the table and, through the view's read, into the model. */
  void variableChanged(String variable, Object value) {
    if (!updateSimulation) return;
    table.put(variable, value);
    if (listeners.contains(variable)) read(variable);
  }
}

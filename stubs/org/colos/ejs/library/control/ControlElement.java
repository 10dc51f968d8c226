/* Stand-in for the EJS runtime library's view elements (not served by any registry): one named element whose
 * properties are constants or bound to the view's table, and whose actions call the model. */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;

public abstract class ControlElement {
  protected EjsControl group;
  protected String name;
  private final Map<String, String> bindings = new LinkedHashMap<String, String>();
  private final Map<String, String> actions = new HashMap<String, String>();
  private String position;
  private ControlElement parent;

  /** Runs on the Swing thread: now if this is it, else later in order. */
  public static void onSwing(Runnable runnable) {
    if (SwingUtilities.isEventDispatchThread()) runnable.run();
    else SwingUtilities.invokeLater(runnable);
  }

  public abstract Object getObject();

  public Component getComponent() { return (Component) getObject(); }

  public ControlElement setProperty(String property, String value) {
    if (property.startsWith("action") || property.equals("_ejs_SecondAction_")) actions.put(property, value);
    else if (property.equals("parent")) onSwing(() -> setParent(group.getElement(value)));
    else if (property.equals("position")) onSwing(() -> { position = value; if (parent != null) setParent(parent); });
    else if (group.isBound(value)) {
      bindings.put(property, value);
      onSwing(() -> apply(property, group.evaluate(value)));
    } else {
      bindings.remove(property);
      String constant = value.length() > 1 && value.startsWith("\"") && value.endsWith("\"") ? value.substring(1, value.length() - 1) : value;
      onSwing(() -> apply(property, constant));
    }
    return this;
  }

  /** Applies the current values of the bound properties, then lets the element take them in. */
  void refresh() {
    for (Map.Entry<String, String> binding : bindings.entrySet()) apply(binding.getKey(), group.evaluate(binding.getValue()));
    updated();
  }

  protected void updated() { }

  /** The current value of a bound property, or null. */
  protected Object current(String property) {
    return bindings.containsKey(property) ? group.evaluate(bindings.get(property)) : null;
  }

  /** Whether this is the element the view was created for, whose content a caller takes for its own window. */
  protected boolean isReference() { return name.equals(group.reference); }

  /** Forgets the data collected, for traces and tables. */
  public void clear() { }

  /** Runs the user's action of that name on the model, then the view's second action. */
  protected void act(String action) {
    if (actions.containsKey(action)) group.invoke(actions.get(action));
    if (actions.containsKey("_ejs_SecondAction_")) group.invoke(actions.get("_ejs_SecondAction_"));
  }

  /** The user changed the element's variable: it goes to the model, then the action runs. */
  protected void variableChanged(Object value) {
    String variable = bindings.get("variable");
    if (variable == null || variable.endsWith("()%")) return;
    group.variableChanged(variable.replace("%", ""), value);
    act("action");
  }

  private void setParent(ControlElement newParent) {
    Object object = getObject();
    if (parent != null && object instanceof Component && ((Component) object).getParent() != null) ((Component) object).getParent().remove((Component) object);
    parent = newParent;
    parent.addChild(this, position);
  }

  /** Adds a child element at the position given (north, south, east, west or center in a border layout). */
  protected void addChild(ControlElement child, String childPosition) {
    Container container = (Container) getComponent();
    Object constraint = null;
    if (container.getLayout() instanceof BorderLayout) constraint = childPosition == null ? BorderLayout.CENTER
        : Character.toUpperCase(childPosition.charAt(0)) + childPosition.substring(1).toLowerCase();
    if (constraint == null) container.add(child.getComponent());
    else container.add(child.getComponent(), constraint);
    container.revalidate();
  }

  /** Properties that most Swing elements share. */
  protected void apply(String property, Object value) {
    Object object = getObject();
    if (!(object instanceof Component)) return;
    Component component = (Component) object;
    switch (property) {
      case "visible": component.setVisible(toBoolean(value)); break;
      case "enabled": component.setEnabled(toBoolean(value)); break;
      case "foreground": if (toColor(value) != null) component.setForeground(toColor(value)); break;
      case "background": if (toColor(value) != null) component.setBackground(toColor(value)); break;
      case "font": component.setFont(toFont(value)); break;
      case "size": component.setPreferredSize(toDimension(value)); component.revalidate(); break;
      case "layout": ((Container) component).setLayout(toLayout(value, (Container) component)); component.revalidate(); break;
      case "borderType":
        if (component instanceof JComponent) ((JComponent) component).setBorder(BorderFactory.createEtchedBorder(
            value.toString().startsWith("RAISED") ? EtchedBorder.RAISED : EtchedBorder.LOWERED));
        break;
      default:
    }
  }

  // ---- conversions of property values

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : "true".equals(value);
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  protected static String toText(Object value) { return value == null ? "" : value.toString(); }

  /** A Color, a colour name such as RED, or "r,g,b[,a]"; null for anything else. */
  protected static Color toColor(Object value) {
    if (value instanceof Color) return (Color) value;
    String text = toText(value).trim();
    if (text.matches("\\d+(\\s*,\\s*\\d+){2,3}")) {
      String[] parts = text.split("\\s*,\\s*");
      int alpha = parts.length > 3 ? Integer.parseInt(parts[3]) : 255;
      return new Color(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), alpha);
    }
    try {
      return (Color) Color.class.getField(text.toUpperCase()).get(null);
    } catch (ReflectiveOperationException exc) {
      return null;
    }
  }

  /** "Name,STYLE,size". */
  protected static Font toFont(Object value) {
    String[] parts = toText(value).split(",");
    int style = parts[1].contains("BOLD") ? Font.BOLD : Font.PLAIN;
    if (parts[1].contains("ITALIC")) style |= Font.ITALIC;
    return new Font(parts[0].trim(), style, Integer.parseInt(parts[2].trim()));
  }

  protected static Dimension toDimension(Object value) {
    String[] parts = toText(value).split(",");
    return new Dimension(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
  }

  /** BORDER:h,v, GRID:rows,cols,h,v, FLOW:align,h,v, VBOX, HBOX or border. */
  protected static LayoutManager toLayout(Object value, Container container) {
    String text = toText(value);
    String[] p = text.contains(":") ? text.substring(text.indexOf(':') + 1).split(",") : new String[0];
    switch (text.contains(":") ? text.substring(0, text.indexOf(':')) : text.toUpperCase()) {
      case "VBOX": return new BoxLayout(container, BoxLayout.Y_AXIS);
      case "HBOX": return new BoxLayout(container, BoxLayout.X_AXIS);
      case "GRID": return new GridLayout(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]), Integer.parseInt(p[3]));
      case "FLOW":
        int align = p[0].equals("left") ? FlowLayout.LEFT : p[0].equals("right") ? FlowLayout.RIGHT : FlowLayout.CENTER;
        return new FlowLayout(align, Integer.parseInt(p[1]), Integer.parseInt(p[2]));
      default: return p.length > 1 ? new BorderLayout(Integer.parseInt(p[0]), Integer.parseInt(p[1])) : new BorderLayout();
    }
  }
}

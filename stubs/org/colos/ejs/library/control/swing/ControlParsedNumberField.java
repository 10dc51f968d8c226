/* Stand-in for the EJS runtime library's number field (not served by any registry): shows its variable through the
 * DecimalFormat pattern "format"; an editable field sends the number typed (Enter) to its variable. */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Locale;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

public class ControlParsedNumberField extends ControlElement {
  private final JTextField field = new JTextField();
  private DecimalFormat format = pattern("0.####");
  private Object value = 0.0;

  public ControlParsedNumberField() {
    field.addActionListener(event -> {
      try {
        variableChanged(format.parse(field.getText()).doubleValue());
      } catch (ParseException exc) {
        show();
      }
    });
  }

  private static DecimalFormat pattern(String pattern) { return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US)); }

  private void show() {
    String text = value instanceof Number ? format.format(((Number) value).doubleValue()) : field.getText();
    if (text.equals(field.getText())) return;
    field.setText(text);
    field.setCaretPosition(0);
  }

  public Object getObject() { return field; }

  protected void apply(String property, Object newValue) {
    switch (property) {
      case "variable": value = newValue; if (!field.hasFocus()) show(); break;
      case "format": format = pattern(toText(newValue)); show(); break;
      case "editable": field.setEditable(toBoolean(newValue)); break;
      case "columns": field.setColumns((int) toDouble(newValue)); break;
      default: super.apply(property, newValue);
    }
  }
}

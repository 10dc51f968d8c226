/* Stand-in for the EJS runtime library's data table element (not served by any registry): it adds its input as a
 * row whenever the input differs from the last one it saw; a clear empties it and takes the input of that moment as
 * the last one seen. */
package org.colos.ejs.library.control.swing;

import java.util.Arrays;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display.DataPanel;

public class ControlDataTable extends ControlElement {
  private final DataPanel table = new DataPanel();
  private double[] input, lastInput;

  public Object getObject() { return table; }

  protected void updated() {
    if (input == null || Arrays.equals(input, lastInput)) return;
    table.appendRow(input);
    lastInput = input.clone();
  }

  public void clear() {
    table.clearData();
    lastInput = (double[]) current("input");
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "input": input = (double[]) value; break;
      case "maxPoints": table.setMaxPoints((int) toDouble(value)); break;
      case "showRowNumber": table.setRowNumberVisible(toBoolean(value)); break;
      case "columnNames": table.setColumnNames(toText(value).split(",")); break;
      case "active": break;
      default: super.apply(property, value);
    }
  }
}

/* Stand-in for the EJS runtime library's two-state button (not served by any registry): its texts and actions
 * alternate, starting with textOn and actionOn. */
package org.colos.ejs.library.control.swing;

public class ControlTwoStateButton extends ControlButton {
  private boolean on = true;
  private String textOn = "", textOff = "";

  protected void pressed() {
    act(on ? "actionOn" : "actionOff");
    on = !on;
    button.setText(on ? textOn : textOff);
  }

  protected void apply(String property, Object value) {
    if (property.equals("textOn")) textOn = toText(value);
    else if (property.equals("textOff")) textOff = toText(value);
    else super.apply(property, value);
    button.setText(on ? textOn : textOff);
  }
}

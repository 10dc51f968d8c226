/* Stand-in for the EJS runtime library's tabbed panel (not served by any registry): its children are the tabs, titled
 * in order by tabTitles. */
package org.colos.ejs.library.control.swing;

import javax.swing.JTabbedPane;

import org.colos.ejs.library.control.ControlElement;

public class ControlTabbedPanel extends ControlElement {
  private final JTabbedPane tabs = new JTabbedPane();
  private String[] titles = new String[0];

  public Object getObject() { return tabs; }

  protected void addChild(ControlElement child, String position) {
    tabs.addTab("", child.getComponent());
    setTitles();
  }

  private void setTitles() {
    for (int i = 0; i < titles.length && i < tabs.getTabCount(); i++) tabs.setTitleAt(i, titles[i].trim());
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "tabTitles": titles = toText(value).split(","); setTitles(); break;
      case "placement": tabs.setTabPlacement("BOTTOM".equals(value) ? JTabbedPane.BOTTOM : JTabbedPane.TOP); break;
      case "selected":
        int index = (int) toDouble(value);
        if (index < tabs.getTabCount()) tabs.setSelectedIndex(index);
        break;
      default: super.apply(property, value);
    }
  }
}

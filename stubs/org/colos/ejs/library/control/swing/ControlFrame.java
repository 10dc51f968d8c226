/* Stand-in for the EJS runtime library's frame element (not served by any registry). The frame the view was
 * created for (its reference name) stays hidden: its content is for the caller's own window. */
package org.colos.ejs.library.control.swing;

import java.awt.Point;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlFrame extends ControlWindow {
  private final JFrame frame = new JFrame();
  private final JPanel content = new JPanel();

  public ControlFrame() { frame.setContentPane(content); }

  public Object getObject() { return frame; }

  public JPanel getComponent() { return content; }

  protected void addChild(ControlElement child, String position) {
    if (child.getObject() instanceof JMenuBar) frame.setJMenuBar((JMenuBar) child.getObject());
    else super.addChild(child, position);
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle(toText(value)); break;
      case "size": frame.setSize(toDimension(value)); break;
      case "location":
        String[] xy = toText(value).split(",");
        frame.setLocation(new Point(Integer.parseInt(xy[0].trim()), Integer.parseInt(xy[1].trim())));
        break;
      case "exit": frame.setDefaultCloseOperation(toBoolean(value) ? JFrame.EXIT_ON_CLOSE : JFrame.HIDE_ON_CLOSE); break;
      case "visible": if (!isReference()) show(frame, toBoolean(value)); break;
      case "layout": content.setLayout(toLayout(value, content)); break;
      case "background": if (toColor(value) != null) content.setBackground(toColor(value)); break;
      default:
    }
  }
}

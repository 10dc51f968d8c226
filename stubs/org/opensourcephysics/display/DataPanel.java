/* Stand-in for the Open Source Physics data table panel (not served by any registry): a table of rows, numbered
 * when asked, keeping the last maxPoints rows. */
package org.opensourcephysics.display;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class DataPanel extends JPanel {
  private final DefaultTableModel rows = new DefaultTableModel();
  private final JTable table = new JTable(rows);
  private int maxPoints = 0, count = 0;
  private boolean rowNumbers;

  public DataPanel() {
    super(new BorderLayout());
    table.setEnabled(false);
    add(new JScrollPane(table), BorderLayout.CENTER);
  }

  public void setColumnNames(String[] names) { rows.setColumnIdentifiers(names); }
  public void setMaxPoints(int max) { maxPoints = max; }
  public void setRowNumberVisible(boolean visible) { rowNumbers = visible; }

  public void appendRow(double[] values) {
    Object[] row = new Object[values.length + (rowNumbers ? 1 : 0)];
    if (rowNumbers) row[0] = count;
    for (int i = 0; i < values.length; i++) row[i + (rowNumbers ? 1 : 0)] = values[i];
    if (rows.getColumnCount() < row.length) rows.setColumnCount(row.length);
    rows.addRow(row);
    count++;
    while (maxPoints > 0 && rows.getRowCount() > maxPoints) rows.removeRow(0);
  }

  public void clearData() {
    rows.setRowCount(0);
    count = 0;
  }

  public int getRowCount() { return rows.getRowCount(); }

  public void setForeground(Color color) { super.setForeground(color); if (table != null) table.setForeground(color); }
  public void setBackground(Color color) { super.setBackground(color); if (table != null) table.setBackground(color); }
  public void setFont(Font font) { super.setFont(font); if (table != null) table.setFont(font); }
}

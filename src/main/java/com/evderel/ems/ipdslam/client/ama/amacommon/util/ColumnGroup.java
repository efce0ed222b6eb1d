/*
 * Holds a title and the table columns beneath it, and gives a header UI what it needs to paint
 * that title across them: a centred renderer styled like the table header, and a size.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.util;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * A titled header cell drawn by GroupableTableHeaderUI above the columns added to it, e.g. "15 Min"
 * over the columns of the 15-minute counters.
 */
public class ColumnGroup {

  private String text;

  /**
   * Membership is by identity of the TableColumn objects, as tested by contains.
   */
  private Vector columns = new Vector();

  /**
   * Stays 0 until GroupableTableHeader.setColumnMargin copies the column model's margin here.
   */
  private int margin = 0;

  private TableCellRenderer renderer = new DefaultTableCellRenderer() {
    public Component getTableCellRendererComponent(JTable table, Object value,
        boolean isSelected, boolean hasFocus, int row, int column) {
      JTableHeader header = table.getTableHeader();
      if (header != null) {
        setForeground(header.getForeground());
        setBackground(header.getBackground());
        setFont(header.getFont());
      }
      setHorizontalAlignment(SwingConstants.CENTER);
      // A null value is drawn as empty text.
      setText((value == null) ? "" : value.toString());
      setBorder(UIManager.getBorder("TableHeader.cellBorder"));
      return this;
    }
  };

  public ColumnGroup(String text) {
    this.text = text;
  }

  public void add(TableColumn column) {
    columns.addElement(column);
  }

  boolean contains(TableColumn column) {
    return columns.contains(column);
  }

  public TableCellRenderer getHeaderRenderer() {
    return renderer;
  }

  public Object getHeaderValue() {
    return text;
  }

  /**
   * Width of all its columns (each with the column margin), height of its title cell.
   */
  public Dimension getSize(JTable table) {
    Component c = renderer.getTableCellRendererComponent(table, getHeaderValue(), false, false,
        -1, -1);
    int width = 0;
    for (int i = 0; i < columns.size(); i++) {
      // For example, two columns of width 60 and 80 with margin 1 give 142; a group with no
      // columns has width 0.
      width += ((TableColumn) columns.elementAt(i)).getWidth() + margin;
    }
    return new Dimension(width, c.getPreferredSize().height);
  }

  void setColumnMargin(int margin) {
    this.margin = margin;
  }
}

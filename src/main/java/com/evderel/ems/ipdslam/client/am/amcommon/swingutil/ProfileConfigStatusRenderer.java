package com.evderel.ems.ipdslam.client.am.amcommon.swingutil;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.JTable;

/**
 * "NO." column of a fast provision list. The cell value is a Vector of the Boolean "selected"
 * flag and the Integer row status (0 pending, 1 configured, 2 static IP invalid). The check box
 * shows the flag and the row number, written in green once configured and in red when invalid.
 */
public class ProfileConfigStatusRenderer extends CheckBoxRender {

  public static final Color DONE_COLOR = new Color(0, 128, 0);
  public static final Color INVALID_COLOR = Color.red;

  public ProfileConfigStatusRenderer(int rowsPerBand) {
    super(rowsPerBand);
  }

  public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column) {
    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    // The row number is 1-based and follows the view order. It replaces any text from the cell
    // value.
    setText(String.valueOf(row + 1));
    Object status = (value instanceof Vector && ((Vector) value).size() > 1)
        ? ((Vector) value).get(1) : null;
    if (!isSelected && status != null) {
      // Compared as text, so both Integer 1 and "1" count. Status 0 keeps the table foreground set
      // by CheckBoxRender.
      if (status.toString().equals("1")) {
        setForeground(DONE_COLOR);
      } else if (status.toString().equals("2")) {
        setForeground(INVALID_COLOR);
      }
    }
    return this;
  }

  protected boolean isChecked(Object value) {
    // The flag sits at index 0. An empty Vector or a non-Vector value shows unticked.
    return (value instanceof Vector && ((Vector) value).size() > 0)
        && super.isChecked(((Vector) value).get(0));
  }
}

package com.evderel.ems.ipdslam.client.am.amcommon.swingutil;

import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;

import java.awt.Component;

import javax.swing.JTable;

/**
 * Banded renderer for the alarm definition tables. The cells of the "Severity" column hold the
 * device code 1..5 and are written as Critical, Major, Minor, Warning or Info, the names of the
 * severity choices in the modify dialog; any other value is shown as it is.
 */
public class AlarmDefinitionCellRender extends MultiColorTableCellRenderer {

  private static final String[] SEVERITY_NAMES = { "Critical", "Major", "Minor", "Warning",
      "Info" };

  public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column) {
    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    // Matched on the header text, so renaming the column turns the mapping off.
    if ("Severity".equals(table.getColumnName(column)) && value != null) {
      String code = value.toString().trim();
      for (int i = 0; i < SEVERITY_NAMES.length; i++) {
        // Code 1 maps to index 0. For example, " 3" trims to "3" and shows Minor, while "03" or
        // "6" stays as text.
        if (code.equals(String.valueOf(i + 1))) {
          setText(SEVERITY_NAMES[i]);
        }
      }
    }
    return this;
  }
}

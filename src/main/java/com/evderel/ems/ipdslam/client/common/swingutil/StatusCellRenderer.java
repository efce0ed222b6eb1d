package com.evderel.ems.ipdslam.client.common.swingutil;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders the "Status" cell of the event table: the severity 1..7 it holds is shown as its name on
 * the severity's colour, with AlarmCellRenderer's colours and names.
 */
public class StatusCellRenderer extends DefaultTableCellRenderer {
  public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column) {
    // Clears the colours a previous severity cell set, so the super call falls back to the table's
    // colours.
    super.setForeground(null);
    super.setBackground(null);
    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    // A non-Integer value counts as 0 and is shown by the super call as plain text.
    int pSev = (value instanceof Integer) ? ((Integer) value).intValue() : 0;
    if (pSev < 1 || pSev > 7) {
      return this;
    }
    // Severity 1 uses entry 0 of both arrays.
    setText(AlarmCellRenderer.texts[pSev - 1]);
    if (isSelected) {
      // A selected cell keeps the selection background and shows the severity colour as its text.
      super.setForeground(AlarmCellRenderer.colors[pSev - 1]);
    } else {
      super.setBackground(AlarmCellRenderer.colors[pSev - 1]);
      super.setForeground(table.getForeground());
    }
    return this;
  }
}

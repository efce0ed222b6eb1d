/*
 * Renders alarm table cells so every column of a row takes its colour from that row's severity in
 * the Status column, and the Status cell shows a severity name instead of a number.
 */
package com.evderel.ems.ipdslam.client.common.swingutil;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class AlarmCellRenderer extends DefaultTableCellRenderer {
  /**
   * Indexed by severity minus one, in step with texts: severity 1 maps to colors[0] and
   * "Critical".
   */
  static final Color[] colors = { Color.red, new Color(0xFFC800),
      new Color(0xFFFF00), new Color(0x00FFFF), new Color(0x33FF33),
      Color.white, new Color(0x808080) };

  static final String[] texts = { "Critical", "Major",
      "Minor", "Warning", "Clear", "Information", "Unkonwn" };

  public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column) {

    int pColumnIndex = table.getColumnModel().getColumnIndex("Status");
    // Severity is read from the Status column for every cell, so the whole row is coloured alike;
    // that column must hold an Integer.
    int pSev = ((Integer) table.getValueAt(row, pColumnIndex)).intValue();

    if (pColumnIndex == column) {
      // Out-of-range severities fall back to the raw value text here, and to the table's own
      // colours below.
      if (pSev < 1 || pSev > 7) {
        setText(value.toString());
      } else {
        setText(texts[pSev - 1]);
      }
    } else {
      setValue(value);
    }

    if (isSelected) {

      // When the row is selected, the severity colour moves to the text and the table's selection
      // background is used.
      super.setForeground(pSev < 1 || pSev > 7 ? table.getSelectionForeground() : colors[pSev - 1]);
      super.setBackground(table.getSelectionBackground());
    } else {

      super.setBackground(pSev < 1 || pSev > 7 ? table.getBackground() : colors[pSev - 1]);
      super.setForeground(table.getForeground());
      setFont(table.getFont());
    }

    return this;
  }
}

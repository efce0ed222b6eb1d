package com.evderel.ems.ipdslam.client.common.swingutil;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders the "Status" cell of the event table: the severity 1..7 it holds is shown as its name on
 * the severity's colour, with the same colours and names as AlarmCellRenderer.
 */
public class StatusCellRenderer extends DefaultTableCellRenderer {
  private static final Color[] colors = { Color.red, new Color(0xFFC800),
      new Color(0xFFFF00), new Color(0x00FFFF), new Color(0x33FF33),
      Color.white, new Color(0x808080) };

  private static final String[] texts = { "Critical", "Major",
      "Minor", "Warning", "Clear", "Information", "Unkonwn" };

  public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column) {
    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    int pSev = (value instanceof Integer) ? ((Integer) value).intValue() : 0;
    if (pSev < 1 || pSev > 7) {
      return this;
    }
    setText(texts[pSev - 1]);
    if (isSelected) {
      super.setForeground(colors[pSev - 1]);
    } else {
      super.setBackground(colors[pSev - 1]);
      super.setForeground(table.getForeground());
    }
    return this;
  }
}

package com.evderel.ems.ipdslam.client.am.amcommon.swingutil;

import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

/**
 * Banded renderer for a link status column: unselected "Up" is written in green and "Down" in
 * red; any other value ("Testing", "Unknown") keeps the table's text colour.
 */
public class LinkStatusCellRenderer extends MultiColorTableCellRenderer {

  public static final Color UP_COLOR = new Color(0, 128, 0);
  public static final Color DOWN_COLOR = Color.red;

  public LinkStatusCellRenderer() {
  }

  /**
   * alignment: a SwingConstants horizontal alignment such as CENTER.
   */
  public LinkStatusCellRenderer(int alignment) {
    setHorizontalAlignment(alignment);
  }

  public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column) {
    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    // Selected cells keep the foreground that super set. The match is case-sensitive, so "up" is
    // not coloured.
    if (!isSelected) {
      if ("Up".equals(String.valueOf(value))) {
        setForeground(UP_COLOR);
      } else if ("Down".equals(String.valueOf(value))) {
        setForeground(DOWN_COLOR);
      } else {
        // This reset is needed because the component is shared: a green or red from an earlier
        // cell would otherwise carry over.
        setForeground(table.getForeground());
      }
    }
    return this;
  }
}

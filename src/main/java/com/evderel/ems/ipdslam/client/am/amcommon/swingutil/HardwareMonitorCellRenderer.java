package com.evderel.ems.ipdslam.client.am.amcommon.swingutil;

import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

/**
 * "No." column of the hardware monitor table. The cell holds the row's state, "critical",
 * "warning" or "", not a number: it is shown as the 1-based row number (as the export writes it)
 * on a red background for critical and a yellow one for warning when the row is not selected.
 */
public class HardwareMonitorCellRenderer extends MultiColorTableCellRenderer {

  public static final Color CRITICAL_COLOR = Color.red;
  public static final Color WARNING_COLOR = Color.yellow;

  public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column) {
    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    // row is the view index, so the number follows the current sort rather than the model order.
    setText(String.valueOf(row + 1));
    // The selection colour wins over the state colour. Values other than "critical" and "warning"
    // keep the band background set by super.
    if (!isSelected) {
      if ("critical".equals(value)) {
        setBackground(CRITICAL_COLOR);
      } else if ("warning".equals(value)) {
        setBackground(WARNING_COLOR);
      }
    }
    return this;
  }
}

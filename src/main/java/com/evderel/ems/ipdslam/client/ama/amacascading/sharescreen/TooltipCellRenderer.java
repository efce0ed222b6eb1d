/*
 * Cell renderer that gives each grid cell a tooltip naming its port, where port = 10 × row +
 * column (row 1, column 3 is Port 13), and a general hint for cells outside 1 to 48. The cell text
 * itself is drawn by DefaultTableCellRenderer.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

class TooltipCellRenderer extends DefaultTableCellRenderer {

  private final DeviceProfileConfigurationScreen screen;

  TooltipCellRenderer(DeviceProfileConfigurationScreen screen) {
    this.screen = screen;
  }

  public Component getTableCellRendererComponent(JTable table,
                                                 Object value, boolean isSelected, boolean hasFocus, int row, int column) {
    int port = 10 * row + column;
    if ( (port > 0) && (port < 49)) {
      this.setToolTipText("Port " + port + "; Double click to see detail");
    } else {
      this.setToolTipText("Double click to see each port's profile detail");
    }
    return super.getTableCellRendererComponent(table, value, isSelected,
                                               hasFocus, row, column);
  }

}

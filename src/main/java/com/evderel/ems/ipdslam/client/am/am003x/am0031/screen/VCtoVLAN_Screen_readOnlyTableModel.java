/*
 * Plain DefaultTableModel for VCtoVLAN_Screen. It is built with the given column names and initial
 * row count, and its isCellEditable returns false for every row and column.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import javax.swing.table.DefaultTableModel;

class VCtoVLAN_Screen_readOnlyTableModel extends DefaultTableModel {
  VCtoVLAN_Screen_readOnlyTableModel(VCtoVLAN_Screen screen, Object[] columnNames, int i) {
    super(columnNames, i);
    this.screen = screen;
  }

  public boolean isCellEditable(int row, int column) {
    return false;
  }

  private final VCtoVLAN_Screen screen;
}

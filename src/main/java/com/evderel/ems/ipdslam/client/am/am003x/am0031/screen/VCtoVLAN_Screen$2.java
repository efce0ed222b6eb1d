package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import javax.swing.table.DefaultTableModel;

class VCtoVLAN_Screen$2 extends DefaultTableModel {
  VCtoVLAN_Screen$2(VCtoVLAN_Screen aThis$0, Object[] columnNames, int i) {
    super(columnNames, i);
    this$0 = aThis$0;
  }

  /**
   * Every cell is read-only, so users cannot edit rows in place; values change only through code
   * calling setValueAt.
   */
  public boolean isCellEditable(int row, int column) {
    return false;
  }

  private final VCtoVLAN_Screen this$0;
}

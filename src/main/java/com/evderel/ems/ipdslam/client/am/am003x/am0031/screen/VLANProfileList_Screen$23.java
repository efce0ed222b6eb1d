package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import javax.swing.table.DefaultTableModel;

class VLANProfileList_Screen$23 extends DefaultTableModel {
  VLANProfileList_Screen$23(VLANProfileList_Screen aThis$0) {
    this$0 = aThis$0;
  }

  /**
   * Every cell is read-only; rows change only when code updates the model directly.
   */
  public boolean isCellEditable(int row, int column) {
    return false;
  }

  private final VLANProfileList_Screen this$0;
}

/*
 * DefaultTableModel for VLANProfileList_Screen. It starts with no columns or rows and rejects
 * every cell edit, whatever the row and column.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import javax.swing.table.DefaultTableModel;

class VLANProfileList_Screen_readOnlyTableModel extends DefaultTableModel {
  VLANProfileList_Screen_readOnlyTableModel(VLANProfileList_Screen screen) {
    this.screen = screen;
  }

  public boolean isCellEditable(int row, int column) {
    return false;
  }

  private final VLANProfileList_Screen screen;
}

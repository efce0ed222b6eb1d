/*
 * Swing table model that reports every cell as not editable, for any row and column index, while
 * DefaultTableModel holds the rows.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import javax.swing.table.DefaultTableModel;

class VLANProfileList_ScreenReadOnlyModel extends DefaultTableModel {

private final VLANProfileList_Screen screen;

  VLANProfileList_ScreenReadOnlyModel(final VLANProfileList_Screen screen) {
    this.screen = screen ;
  }

  @Override
  public boolean isCellEditable(final int row, final int col) {
    // Users cannot edit cells, but code can still change them through setValueAt.
    return false;
  }
}

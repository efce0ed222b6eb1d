/*
 * Swing table model that reports every cell as not editable, for any row or column, while
 * DefaultTableModel stores the rows.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import javax.swing.table.DefaultTableModel;

class VLANProfileTemplate_ScreenReadOnlyModel extends DefaultTableModel {

  private final VLANProfileTemplate_Screen screen;

  VLANProfileTemplate_ScreenReadOnlyModel(final VLANProfileTemplate_Screen screen) {
    this.screen = screen ;
  }

  @Override
  public boolean isCellEditable(final int row, final int col) {
    return false;
  }
}

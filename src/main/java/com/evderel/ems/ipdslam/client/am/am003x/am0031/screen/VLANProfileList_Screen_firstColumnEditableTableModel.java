/*
 * Table model for VLANProfileList_Screen in which only the first column can be edited. For
 * example, cell (3, 0) is editable and cell (3, 1) is not. The model starts with no columns and no
 * rows.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import javax.swing.table.DefaultTableModel;

class VLANProfileList_Screen_firstColumnEditableTableModel extends DefaultTableModel {
  VLANProfileList_Screen_firstColumnEditableTableModel(VLANProfileList_Screen screen) {
    this.screen = screen;
  }

  public boolean isCellEditable(int row, int column) {
    switch (column) {
      case 0:
        return true;
    }

    return false;
  }

  private final VLANProfileList_Screen screen;
}

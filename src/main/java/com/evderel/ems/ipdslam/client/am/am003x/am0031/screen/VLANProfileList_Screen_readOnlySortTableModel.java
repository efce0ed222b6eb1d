/*
 * Sorting table model for VLANProfileList_Screen. It passes the column names and initial row count
 * to SortTableModel and makes every cell read-only by returning false from isCellEditable.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;

class VLANProfileList_Screen_readOnlySortTableModel extends SortTableModel {
  VLANProfileList_Screen_readOnlySortTableModel(VLANProfileList_Screen screen, Object[] columnNames, int i) {
    super(columnNames, i);
    this.screen = screen;
  }

  public boolean isCellEditable(int row, int column) {
    return false;
  }

  private final VLANProfileList_Screen screen;
}

/*
 * Table model for VCtoVLAN_Screen that keeps SortTableModel's sorting but refuses all edits:
 * isCellEditable is false for every cell, and the constructor passes the column names and initial
 * row count straight to SortTableModel.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;

class VCtoVLAN_Screen_readOnlySortTableModel extends SortTableModel {
  VCtoVLAN_Screen_readOnlySortTableModel(VCtoVLAN_Screen screen, Object[] columnNames, int i) {
    super(columnNames, i);
    this.screen = screen;
  }

  public boolean isCellEditable(int row, int column) {
    return false;
  }

  private final VCtoVLAN_Screen screen;
}

/*
 * Read-only table model built on the project's SortTableModel, created with column names and a
 * starting row count.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;

class VLANProfileList_ScreenSortModel extends SortTableModel {

private final VLANProfileList_Screen screen;

  VLANProfileList_ScreenSortModel(final VLANProfileList_Screen screen, final Object[] columnNames, final int rows) {
    // The superclass call must come first in a Java constructor, so the screen field is set only
    // after the parent is built.
    super(columnNames, rows) ;
    this.screen = screen ;
  }

  @Override
  public boolean isCellEditable(final int row, final int col) {
    // Every cell, whatever its row or column, is reported as not editable.
    return false;
  }
}

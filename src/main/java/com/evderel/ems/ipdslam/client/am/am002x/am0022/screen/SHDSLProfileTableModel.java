/*
 * Table model for both profile tables. Column 0 is the only editable column, and it reports
 * Boolean so it renders as the checkbox that getSelectedProfile reads; every other column uses
 * SortTableModel's class.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;

class SHDSLProfileTableModel
    extends SortTableModel {

  SHDSLProfileTableModel(Object columnNames[], int sortColumn) {
    super(columnNames,sortColumn);
  }
  public boolean isCellEditable(int row, int column) {
    if(column == 0)
      return true;
    else
      return false;
  }

  public Class getColumnClass(int columnIndex) {
    if(columnIndex == 0)
      return Boolean.class;
    else
      return super.getColumnClass(columnIndex);
  }
}

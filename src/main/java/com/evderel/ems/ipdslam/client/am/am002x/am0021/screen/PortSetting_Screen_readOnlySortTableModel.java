/*
 * Table model that refuses every cell edit; the screen argument is not kept, only the column names
 * and row count go to SortTableModel.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;

class PortSetting_Screen_readOnlySortTableModel extends SortTableModel {
    PortSetting_Screen_readOnlySortTableModel(PortSetting_Screen screen, Object[] columnNames, int rowCount) {
      super(columnNames, rowCount);
   }
   
   public boolean isCellEditable (int row, int column) {
      return false;
   }
}

/*
 * Sort table model for PortSetting_Screen that passes the column names and starting row count to
 * SortTableModel, and refuses in-place editing of every cell.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;

class PortSetting_Screen_readOnlySortTableModel extends SortTableModel {
    private final PortSetting_Screen screen;
    
    PortSetting_Screen_readOnlySortTableModel(PortSetting_Screen screen, Object[] columnNames, int rowCount) {
        super(columnNames, rowCount);
        this.screen = screen;
    }

    /**
     * Returns false for every row and column, so the table can still be sorted and filled but its
     * cells cannot be edited.
     */
    public boolean isCellEditable(int row, int column) {
        return false;
    }
}

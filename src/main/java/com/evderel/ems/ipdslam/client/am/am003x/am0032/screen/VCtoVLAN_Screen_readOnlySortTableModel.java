/*
 * Sortable table model that keeps SortTableModel's column and row setup but returns false from
 * isCellEditable for every cell, so its tables are display-only.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;

class VCtoVLAN_Screen_readOnlySortTableModel extends SortTableModel {
    private final VCtoVLAN_Screen screen;

    VCtoVLAN_Screen_readOnlySortTableModel(VCtoVLAN_Screen screen, Object[] columnNames, int rowCount) {
        super(columnNames, rowCount);
        this.screen = screen;
    }

    public boolean isCellEditable(int row, int column) {
        return false;
    }
}

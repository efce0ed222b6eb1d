/*
 * DefaultTableModel built from the given column names and row count, whose isCellEditable returns
 * false for any row and column, so cells cannot be edited in place.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import javax.swing.table.DefaultTableModel;

class VCtoVLAN_Screen_readOnlyTableModel extends DefaultTableModel {
    private final VCtoVLAN_Screen screen;

    VCtoVLAN_Screen_readOnlyTableModel(VCtoVLAN_Screen screen, Object[] columnNames, int rowCount) {
        super(columnNames, rowCount);
        this.screen = screen;
    }

    public boolean isCellEditable(int row, int column) {
        return false;
    }
}

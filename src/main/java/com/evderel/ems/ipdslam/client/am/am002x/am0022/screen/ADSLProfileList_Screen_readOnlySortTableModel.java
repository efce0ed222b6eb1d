/*
 * Read-only variant of the shared SortTableModel for ADSLProfileList_Screen. The column names and
 * starting row count go straight to the superclass constructor, and isCellEditable returns false
 * for every cell.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;

class ADSLProfileList_Screen_readOnlySortTableModel extends SortTableModel {

    /** @serial */
    private final ADSLProfileList_Screen screen;

    ADSLProfileList_Screen_readOnlySortTableModel(final ADSLProfileList_Screen screen, final Object[] columnNames, final int rowCount) {
        super(columnNames, rowCount);
        this.screen = screen;
    }

    @Override
    public boolean isCellEditable(final int rowIndex, final int vColIndex) {
        return false;
    }
}

/*
 * Provides a sortable table model for PortSetting_Screen. It reports every cell as non-editable,
 * whatever the row or column. The header names and the initial row count are passed straight to
 * the SortTableModel constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;

class PortSetting_Screen_readOnlySortTableModel extends SortTableModel {

    private final PortSetting_Screen screen;

    PortSetting_Screen_readOnlySortTableModel(final PortSetting_Screen screen,
            final Object[] vColNames, final int numRows) {
        super(vColNames, numRows);
        this.screen = screen;
    }

    public boolean isCellEditable(final int rowIndex, final int colIndex) {
        return false;
    }
}

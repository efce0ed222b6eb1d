/*
 * Supplies the model that initTable installs in both profile tables, built from a header array and
 * an initial row count, so rows change only through the screen's reload methods and never by
 * editing a cell.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;

/**
 * Profile list table model whose cells are read-only.
 */
class SHDSLProfileTableModel extends SortTableModel {

    private final SHDSLProfileList_Screen screen;

    SHDSLProfileTableModel(SHDSLProfileList_Screen screen ,Object[] headerValues, int rowCount) {
        super(headerValues, rowCount);
        this.screen = screen;
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

}

/*
 * Read-only form of the shared SortTableModel: the column names and initial row count go to its
 * constructor, and isCellEditable returns false for every cell.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;

/**
 * Sortable table model whose cells are never editable.
 */
class ADSLProfileList_Screen_readOnlySortTableModel
    extends SortTableModel
{
    private final ADSLProfileList_Screen screen;

    ADSLProfileList_Screen_readOnlySortTableModel( ADSLProfileList_Screen screen, Object[] columnNames, int rowCount )
    {
        super(columnNames, rowCount);
        this.screen = screen;
    }

    public boolean isCellEditable( int row, int column )
    {
        return false;
    }
}

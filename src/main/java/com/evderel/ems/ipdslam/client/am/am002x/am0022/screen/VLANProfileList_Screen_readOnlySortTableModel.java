/*
 * Read-only SortTableModel for the VLAN profile list screen; isCellEditable returns false for
 * every row and column.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;

class VLANProfileList_Screen_readOnlySortTableModel extends SortTableModel
{

    private final VLANProfileList_Screen screen;

    public boolean isCellEditable(int row, int column)
    {
        return false;
    }

    VLANProfileList_Screen_readOnlySortTableModel(VLANProfileList_Screen owner, Object columnNames[], int rowCount)
    {
        // SortTableModel receives the column names and the initial row count.
        super(columnNames, rowCount);
        screen = owner;
    }
}

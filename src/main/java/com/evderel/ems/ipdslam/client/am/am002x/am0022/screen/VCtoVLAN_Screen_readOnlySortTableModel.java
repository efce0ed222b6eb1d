/*
 * SortTableModel for the VCtoVLAN screen that refuses edits to every cell, so its table only
 * displays rows.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;

class VCtoVLAN_Screen_readOnlySortTableModel extends SortTableModel
{

    private final VCtoVLAN_Screen screen;

    public boolean isCellEditable(int row, int column)
    {
        return false;
    }

    /**
     * Column names and row count go to SortTableModel unchanged.
     */
    VCtoVLAN_Screen_readOnlySortTableModel(VCtoVLAN_Screen owner, Object columnNames[], int rowCount)
    {
        super(columnNames, rowCount);
        screen = owner;
    }
}

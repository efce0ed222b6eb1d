/*
 * Table model for the VLAN profile list screen that lets users edit column 0 only; every other
 * column stays read-only.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import javax.swing.table.DefaultTableModel;

class VLANProfileList_Screen_firstColumnEditableTableModel extends DefaultTableModel
{

    private final VLANProfileList_Screen screen;

    // Only the first column is editable.
    public boolean isCellEditable(int row, int column)
    {
        // Column 0 returns true; column 1 or any higher index returns false.
        if (column != 0)
        {
            return false;
        } else
        {
            return true;
        }
    }

    VLANProfileList_Screen_firstColumnEditableTableModel(VLANProfileList_Screen owner)
    {
        // Starts with no rows and no columns, so the caller must add them.
        super();
        screen = owner;
    }
}

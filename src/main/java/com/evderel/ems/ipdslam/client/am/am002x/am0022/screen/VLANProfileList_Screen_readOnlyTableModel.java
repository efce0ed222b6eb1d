/*
 * Read-only DefaultTableModel for the VLAN profile list screen, created with no rows or columns;
 * isCellEditable always returns false.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import javax.swing.table.DefaultTableModel;

class VLANProfileList_Screen_readOnlyTableModel extends DefaultTableModel
{

    private final VLANProfileList_Screen screen;

    public boolean isCellEditable(int row, int column)
    {
        return false;
    }

    VLANProfileList_Screen_readOnlyTableModel(VLANProfileList_Screen owner)
    {
        super();
        screen = owner;
    }
}

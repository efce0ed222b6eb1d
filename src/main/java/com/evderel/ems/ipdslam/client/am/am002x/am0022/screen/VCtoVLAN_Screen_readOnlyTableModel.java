/*
 * DefaultTableModel for the VCtoVLAN screen whose isCellEditable returns false for every cell, so
 * users cannot edit the table.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import javax.swing.table.DefaultTableModel;

class VCtoVLAN_Screen_readOnlyTableModel extends DefaultTableModel
{

    private final VCtoVLAN_Screen screen;

    public boolean isCellEditable(int row, int column)
    {
        return false;
    }

    VCtoVLAN_Screen_readOnlyTableModel(VCtoVLAN_Screen owner, Object columnNames[], int rowCount)
    {
        // Builds rowCount rows of null cells under the given column names.
        super(columnNames, rowCount);
        screen = owner;
    }
}

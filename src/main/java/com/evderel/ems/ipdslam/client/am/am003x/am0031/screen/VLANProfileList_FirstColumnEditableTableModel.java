/*
 * Swing table model that lets the user edit only the first column; rows, column names and change
 * events are handled by DefaultTableModel.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import javax.swing.table.DefaultTableModel;

@SuppressWarnings("serial")
class VLANProfileList_FirstColumnEditableTableModel extends DefaultTableModel {
    private final VLANProfileList_Screen screen;

    VLANProfileList_FirstColumnEditableTableModel(final VLANProfileList_Screen aScreen) {
        super();
        screen = aScreen;
    }

    @Override
    public boolean isCellEditable(final int row, final int column) {
        // The row is ignored, so every row gets the same answer for a given column.
        switch (column) {
        case 0:
            return true;
        default:
            return false;
        }
    }
}

/*
 * Table model for VLANProfileTemplate_Screen in which only column 0 can be edited in a JTable; it
 * starts with no rows or columns.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import javax.swing.table.DefaultTableModel;

class VLANProfileTemplate_Screen_firstColumnEditableTableModel extends DefaultTableModel {
    private final VLANProfileTemplate_Screen screen;

    VLANProfileTemplate_Screen_firstColumnEditableTableModel(final VLANProfileTemplate_Screen screen) {
        super();
        this.screen = screen;
    }

    public boolean isCellEditable(final int row, final int column) {
        // The row is ignored; any other column index, negative ones included, reaches default and
        // is read-only.
        switch (column) {
        	case 0 :
        		return true;
            default:
                return false;
        }
    }
}

/*
 * Table model for VLANProfileList_Screen in which only column 0 can be edited in a JTable; every
 * other column stays read-only.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import javax.swing.table.DefaultTableModel;

class VLANProfileList_Screen_firstColumnEditableTableModel extends DefaultTableModel {

    final private VLANProfileList_Screen screen;

    /**
     * The no-argument DefaultTableModel constructor leaves the model with no columns or rows.
     */
    VLANProfileList_Screen_firstColumnEditableTableModel(VLANProfileList_Screen screen) {
        this.screen = screen;
    }

    public boolean isCellEditable(int i, int j) {
        switch (j) {
            case 0:
                return true;
        }
        return false;
    }
}

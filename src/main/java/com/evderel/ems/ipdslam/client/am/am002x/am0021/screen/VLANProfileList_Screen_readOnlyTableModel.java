/*
 * DefaultTableModel for VLANProfileList_Screen that starts with no rows or columns and reports
 * every cell read-only, so a JTable never opens an editor.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import javax.swing.table.DefaultTableModel;

class VLANProfileList_Screen_readOnlyTableModel
        extends DefaultTableModel {

    final private VLANProfileList_Screen screen;

    VLANProfileList_Screen_readOnlyTableModel(VLANProfileList_Screen screen) {
        this.screen = screen;
    }

    public boolean isCellEditable(int row, int column) {
        return false;
    }


}

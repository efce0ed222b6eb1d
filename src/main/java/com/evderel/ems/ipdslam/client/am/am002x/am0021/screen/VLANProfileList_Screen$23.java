package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import javax.swing.table.DefaultTableModel;

/**
 * Table model that is read-only in every cell.
 */
class VLANProfileList_Screen$23
        extends DefaultTableModel {

    final private VLANProfileList_Screen this$0;

    VLANProfileList_Screen$23(VLANProfileList_Screen screen) {
        this.this$0 = screen;
    }

    public boolean isCellEditable(int row, int column) {
        return false;
    }


}

/*
 * Empty DefaultTableModel for VLANProfileTemplate_Screen that reports every cell read-only, so a
 * JTable shows the data but never starts an editor.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import javax.swing.table.DefaultTableModel;

class VLANProfileTemplate_Screen_readOnlyTableModel extends DefaultTableModel {
    private final VLANProfileTemplate_Screen screen;

    VLANProfileTemplate_Screen_readOnlyTableModel(final VLANProfileTemplate_Screen screen) {
        super();
        this.screen = screen;
    }

    public boolean isCellEditable(final int row, final int column) {
        return false;
    }
}

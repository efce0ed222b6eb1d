/*
 * Empty DefaultTableModel whose isCellEditable returns false for any row and column, making every
 * cell read-only.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import javax.swing.table.DefaultTableModel;

class VLANProfileList_Screen_readOnlyTableModel extends DefaultTableModel {
	private final VLANProfileList_Screen screen;

	VLANProfileList_Screen_readOnlyTableModel(VLANProfileList_Screen screen) {
		this.screen = screen;
	}

    public boolean isCellEditable(int row, int column) {
        return false;
    }
}

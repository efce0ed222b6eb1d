/*
 * Default table model, starting with no rows or columns, where only column 0 is editable; a cell
 * such as row 3, column 2 reports false.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import javax.swing.table.DefaultTableModel;

class VLANProfileList_Screen_firstColumnEditableTableModel extends DefaultTableModel {
	private final VLANProfileList_Screen screen;

	VLANProfileList_Screen_firstColumnEditableTableModel(VLANProfileList_Screen screen) {
		this.screen = screen;
	}

    public boolean isCellEditable(int row, int column) {
        if(column == 0){
            return true;
        }else{
            return false;
        }
    }
}

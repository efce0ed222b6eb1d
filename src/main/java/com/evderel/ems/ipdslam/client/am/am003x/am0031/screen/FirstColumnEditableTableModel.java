/*
 * Table model that allows edits only in column 0, for any row; cells in every other column are
 * read-only in the table.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import javax.swing.table.DefaultTableModel;

@SuppressWarnings("serial")
class FirstColumnEditableTableModel extends DefaultTableModel {
	
	private final VLANProfileTemplate_Screen screen;

	FirstColumnEditableTableModel(VLANProfileTemplate_Screen screen) {
		this.screen = screen;
	}
	  
	public boolean isCellEditable(int row, int col) {
		if (col != 0) {//only the first column will editable
			return false;
		} else {
			return true;
		}
	}
};

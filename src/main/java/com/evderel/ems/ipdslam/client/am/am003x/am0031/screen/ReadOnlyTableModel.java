/*
 * Table model whose isCellEditable returns false for every row and column, so users cannot edit
 * any cell in the table.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import javax.swing.table.DefaultTableModel;

@SuppressWarnings("serial")
class ReadOnlyTableModel extends DefaultTableModel {
	
	private final VLANProfileTemplate_Screen screen;

	ReadOnlyTableModel(VLANProfileTemplate_Screen screen) {
		this.screen = screen;
	}
	  
	public boolean isCellEditable(int row, int col) {
		return false;
	}
};

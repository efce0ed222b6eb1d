/*
 * Table model for the template screen in which column 0 is an editable check box and every other
 * column is read-only.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import javax.swing.table.DefaultTableModel;

class VLANProfileTemplate_Screen_checkColumnModel extends DefaultTableModel{
	@SuppressWarnings("unused")
	private final VLANProfileTemplate_Screen screen;
	
	VLANProfileTemplate_Screen_checkColumnModel(VLANProfileTemplate_Screen screen){
		this.screen = screen;
	}
	
	@Override
	public boolean isCellEditable(int row, int col){
		// Edit rights depend only on the column index, so every row's check box can be toggled.
		if (col==0) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/*Column 0 is the selection check box*/
	@Override
	public Class getColumnClass(int columnIndex) {
		// Reporting Boolean.class lets JTable's default renderer and editor draw column 0 as a
		// check box; other columns keep the inherited class.
		if (columnIndex == 0) {
			return Boolean.class;
		}
		return super.getColumnClass(columnIndex);
	}
}

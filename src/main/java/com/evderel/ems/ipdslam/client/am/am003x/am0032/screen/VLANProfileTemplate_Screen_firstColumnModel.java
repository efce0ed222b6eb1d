/*
 * Table model for the template screen that allows edits only in column 0; it does not override
 * getColumnClass, so that column keeps the inherited class rather than becoming a check box.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import javax.swing.table.DefaultTableModel;

class VLANProfileTemplate_Screen_firstColumnModel extends DefaultTableModel{
	@SuppressWarnings("unused")
	private final VLANProfileTemplate_Screen screen;
	
	VLANProfileTemplate_Screen_firstColumnModel(VLANProfileTemplate_Screen screen){
		this.screen = screen;
	}
	
	@Override
	public boolean isCellEditable(int row, int col){
		if (col==0) {
			return true;
		}
		else {
			return false;
		}
	}
}

/*
 * Table model for the template screen that rejects edits to every cell, so its tables show data
 * that users cannot change in place.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import javax.swing.table.DefaultTableModel;

class VLANProfileTemplate_Screen_readOnlyModel extends DefaultTableModel{
	@SuppressWarnings("unused")
	private final VLANProfileTemplate_Screen screen;
	
	VLANProfileTemplate_Screen_readOnlyModel(VLANProfileTemplate_Screen screen){
		this.screen = screen;
	}
	
	@Override
	public boolean isCellEditable(int row, int col){
		return false;
	}
}

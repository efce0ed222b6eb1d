/*
 * Table model where only column 0 accepts edits and reports Boolean as its class, so a JTable
 * draws that column as check boxes; other columns keep DefaultTableModel's class and stay
 * read-only.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import javax.swing.table.DefaultTableModel;

@SuppressWarnings("serial")
class CheckboxTableModel extends DefaultTableModel {
	
	private final VLANProfileTemplate_Screen screen;

	CheckboxTableModel(VLANProfileTemplate_Screen screen) {
		this.screen = screen;
	}

	public boolean isCellEditable(int row, int column){
		if(column == 0)
			return true;
		else
			return false;
	}
	 
	 public Class getColumnClass(int column){
	        if(column == 0)
	          return Boolean.class;
	        else
	          return super.getColumnClass(column);
	         
	 }
};

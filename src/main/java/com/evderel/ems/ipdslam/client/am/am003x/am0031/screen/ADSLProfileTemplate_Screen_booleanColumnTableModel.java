/*
 * Table model in which only column 0 accepts edits, so column 0 becomes an editable checkbox
 * column and every other column stays read-only.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import javax.swing.table.DefaultTableModel;

class ADSLProfileTemplate_Screen_booleanColumnTableModel extends DefaultTableModel {
	public boolean isCellEditable(int row, int column) {
		if(column==0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Column 0 reports Boolean so the table draws checkboxes there.
	 */
	public Class getColumnClass(int column) {
		if (column == 0) {
			return Boolean.class;
		} else {
			// Other columns use DefaultTableModel's class, which is Object.
			return super.getColumnClass(column);
		}
	}

	ADSLProfileTemplate_Screen_booleanColumnTableModel(ADSLProfileTemplate_Screen screen) {
		this.screen = screen;
	}

	private final ADSLProfileTemplate_Screen screen;
}

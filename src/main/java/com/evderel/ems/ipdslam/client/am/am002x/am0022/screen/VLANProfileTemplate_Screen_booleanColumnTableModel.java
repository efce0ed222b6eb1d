/*
 * Defines a DefaultTableModel in which only column 0 can be edited and that column reports Boolean
 * as its class, so a JTable shows and edits it as check boxes.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import javax.swing.table.DefaultTableModel;

class VLANProfileTemplate_Screen_booleanColumnTableModel extends
		DefaultTableModel {
	final private VLANProfileTemplate_Screen screen;
	VLANProfileTemplate_Screen_booleanColumnTableModel(
			final VLANProfileTemplate_Screen screen) {
		super();
		this.screen = screen;
	}

	/**
	 * For example, (row 3, column 0) returns true and (row 3, column 2) returns false; the row is
	 * never consulted.
	 */
	public boolean isCellEditable(final int row, final int column) {
		if (column == 0)return true; else
		return false;
	}

	/**
	 * For column 0, returning Boolean.class makes JTable pick its default check-box renderer and
	 * editor; every other column falls back to DefaultTableModel, which reports Object.class.
	 */
	public Class getColumnClass(final int column) {
		if (column == 0 )
			return java.lang.Boolean.class;
		else
			return super.getColumnClass(column);
	}
}

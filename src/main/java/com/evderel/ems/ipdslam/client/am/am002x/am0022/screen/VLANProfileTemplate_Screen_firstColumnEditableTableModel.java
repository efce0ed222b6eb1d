/*
 * Defines a DefaultTableModel whose cells can be edited only in column 0, whatever the row, with
 * all other columns read-only in the table view.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import javax.swing.table.DefaultTableModel;

class VLANProfileTemplate_Screen_firstColumnEditableTableModel extends
		DefaultTableModel {
	final private VLANProfileTemplate_Screen screen;
	VLANProfileTemplate_Screen_firstColumnEditableTableModel(
			final VLANProfileTemplate_Screen screen) {
		super();
		this.screen = screen;
	}

	/**
	 * There is no column-class override, so column 0 keeps DefaultTableModel's Object.class and a
	 * JTable edits it with its default text editor rather than a check box.
	 */
	public boolean isCellEditable(final int row, final int column) {
		switch (column) {
			case 0:	return true;
			default:return false;
		}
	}
}

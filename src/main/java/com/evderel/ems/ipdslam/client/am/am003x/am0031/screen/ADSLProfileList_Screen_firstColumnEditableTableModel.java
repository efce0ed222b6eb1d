package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import javax.swing.table.DefaultTableModel;

/**
 * Table model in which only column 0 can be edited, so users can change that column while every
 * other column stays fixed.
 */
class ADSLProfileList_Screen_firstColumnEditableTableModel extends DefaultTableModel {

	/**
	 * Set once in the constructor and never read by this model.
	 */
	final private ADSLProfileList_Screen screen;

	/**
	 * Uses DefaultTableModel's no-argument constructor, so the model starts with no rows and no
	 * columns.
	 */
	ADSLProfileList_Screen_firstColumnEditableTableModel(final ADSLProfileList_Screen adslprofilelist_screen) {
		screen = adslprofilelist_screen;
	}

	/**
	 * This method is called to determine whether or not to edit the table or not.
	 * Only the first column is editable.
	 */
	@Override
	public boolean isCellEditable(int row, int column) {
		// Any column other than 0, including out-of-range indexes, is reported as not editable.
		if (column != 0) {
			return false;
		}
		return true;
	}
}

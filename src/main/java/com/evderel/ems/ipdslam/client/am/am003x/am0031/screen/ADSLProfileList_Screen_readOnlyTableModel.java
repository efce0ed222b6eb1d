package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import javax.swing.table.DefaultTableModel;

/**
 * Table model in which no cell can be edited, regardless of row or column, so the table is
 * display-only.
 */
class ADSLProfileList_Screen_readOnlyTableModel extends DefaultTableModel {

	/**
	 * Kept from the constructor. Nothing in this model reads it.
	 */
	final private ADSLProfileList_Screen screen;

	/**
	 * Starts empty, because DefaultTableModel's no-argument constructor gives zero rows and zero
	 * columns.
	 */
	ADSLProfileList_Screen_readOnlyTableModel(final ADSLProfileList_Screen adslprofilelist_screen) {
		screen = adslprofilelist_screen;
	}

	/**
	 * This method is called to determine whether or not to edit the table or not.
	 * No cell of this table is editable.
	 */
	@Override
	public boolean isCellEditable(final int row, final int column) {
		// Always false, including for indexes outside the table, so editors never open on this
		// table.
		return false;
	}

}

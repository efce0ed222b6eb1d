/*
 * Sortable table model built from the given column names and row count, with isCellEditable
 * returning false for every cell, so shown values cannot be edited in place.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;

class VLANProfileList_Screen_readOnlySortTableModel extends SortTableModel {
	private final VLANProfileList_Screen screen;

	VLANProfileList_Screen_readOnlySortTableModel(VLANProfileList_Screen screen,
			Object[] columnNames, int rowCount) {
		super(columnNames, rowCount);
		this.screen = screen;
	}

	public boolean isCellEditable(int row, int column) {
		return false;
	}
}

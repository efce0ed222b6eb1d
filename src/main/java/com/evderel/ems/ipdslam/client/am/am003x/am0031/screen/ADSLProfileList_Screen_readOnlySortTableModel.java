/*
 * Sortable table model, built by SortTableModel from the given objects and count, that rejects
 * edits in every cell.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;

class ADSLProfileList_Screen_readOnlySortTableModel extends SortTableModel {

	private final ADSLProfileList_Screen screen;

	ADSLProfileList_Screen_readOnlySortTableModel(final ADSLProfileList_Screen adslprofilelist_screen,
			final Object[] theObject, final int n) {
		super(theObject, n);
		screen = adslprofilelist_screen;
	}

	/**
	 * Returns false for any row and column, whatever the sort order.
	 */
	public boolean isCellEditable(int i, int j) {
		return false;
	}
}

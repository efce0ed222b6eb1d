/*
 * Table model that reports every cell as not editable, so a JTable showing it never opens an
 * in-place cell editor.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import javax.swing.table.DefaultTableModel;

class FilterSubRule_ScreenTableModel1 extends DefaultTableModel {

	private final FilterSubRule_Screen screen;

	FilterSubRule_ScreenTableModel1(FilterSubRule_Screen isv) {
		super();
		screen = isv;
	}

	/**
	 * Returns false for any row and column, without checking them against the current row count.
	 */
	public boolean isCellEditable(int row, int column) {
		return false;
	}
}

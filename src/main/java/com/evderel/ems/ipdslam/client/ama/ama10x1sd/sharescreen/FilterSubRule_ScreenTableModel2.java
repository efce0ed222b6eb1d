/*
 * Table model that reports every cell as not editable, so a JTable showing it cannot be edited in
 * place by the user.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import javax.swing.table.DefaultTableModel;

class FilterSubRule_ScreenTableModel2 extends DefaultTableModel {

	private final FilterSubRule_Screen screen;

	FilterSubRule_ScreenTableModel2(FilterSubRule_Screen isv) {
		super();
		screen = isv;
	}

	/**
	 * Returns false for any row and column index, without checking it against the current data.
	 */
	public boolean isCellEditable(int row, int column) {
		return false;
	}
}

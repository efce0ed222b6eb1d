/*
 * Defines a DefaultTableModel that reports every cell as non-editable, so a JTable backed by it
 * never opens an editor.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import javax.swing.table.DefaultTableModel;

class VLANProfileTemplate_Screen_readOnlyTableModel extends
		DefaultTableModel {
	final private VLANProfileTemplate_Screen screen;
	VLANProfileTemplate_Screen_readOnlyTableModel(
			final VLANProfileTemplate_Screen screen) {
		super();
		this.screen = screen;
	}

	/**
	 * This affects only editing through the table; DefaultTableModel.setValueAt does not consult
	 * it, so code can still change cells directly.
	 */
	public boolean isCellEditable(final int row, final int column) {
		return false;
	}
}

/*
 * DefaultTableModel for ADSLProfileTemplate_Screen that refuses edits in every cell, because
 * isCellEditable returns false whatever the row and column.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import javax.swing.table.DefaultTableModel;

class ADSLProfileTemplate_Screen_readOnlyTableModel extends DefaultTableModel {
	private final ADSLProfileTemplate_Screen screen;

	ADSLProfileTemplate_Screen_readOnlyTableModel(ADSLProfileTemplate_Screen adslprofiletemplate_screen) {
		screen = adslprofiletemplate_screen;
	}

	public boolean isCellEditable(int row, int column) {
		return false;
	}

}

/*
 * DefaultTableModel for ADSLProfileTemplate_Screen that allows editing in column 0; any other
 * column index makes isCellEditable return false.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import javax.swing.table.DefaultTableModel;

class ADSLProfileTemplate_Screen_firstColumnEditableTableModel extends DefaultTableModel {
	private final ADSLProfileTemplate_Screen screen;

	ADSLProfileTemplate_Screen_firstColumnEditableTableModel(ADSLProfileTemplate_Screen adslprofiletemplate_screen) {
		screen = adslprofiletemplate_screen;
	}

	public boolean isCellEditable(int row, int column) {
		if (column != 0) {
			return false;
		} else {
			return true;
		}
	}

}

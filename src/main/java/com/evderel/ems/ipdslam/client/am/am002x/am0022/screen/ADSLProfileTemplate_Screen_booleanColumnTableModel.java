package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import javax.swing.table.DefaultTableModel;

/**
 * Table model where only column 0 is editable and is rendered as check boxes, so rows can be
 * ticked for a bulk action.
 */
class ADSLProfileTemplate_Screen_booleanColumnTableModel extends DefaultTableModel {
	/**
	 * This is set by the constructor, and no method in this model reads it.
	 */
	private final ADSLProfileTemplate_Screen screen;

	ADSLProfileTemplate_Screen_booleanColumnTableModel(ADSLProfileTemplate_Screen adslprofiletemplate_screen) {
		screen = adslprofiletemplate_screen;
	}

	// only the first column can be edited
	public boolean isCellEditable(int row, int column) {
		// Any column other than 0 stays read-only, so the ticked state is the only thing a user
		// can change.
		if (column == 0) {
			return true;
		} else {
			return false;
		}
	}

	// the first column is shown as check boxes
	public Class getColumnClass(int column) {
		// Returning Boolean for column 0 makes the table draw and edit that column as check boxes;
		// other columns keep the default class.
		if (column == 0) {
			// Values in column 0 must be Boolean or null, because the table's check box renderer
			// casts them to Boolean.
			return Boolean.class;
		} else {
			return super.getColumnClass(column);
		}
	}

}

/*
 * Table model for the profile list screen that lets only column 0 be edited; isCellEditable
 * returns false for every other column index, whatever the row.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import javax.swing.table.DefaultTableModel;

class ADSLProfileList_Screen_firstColumnEditableTableModel extends DefaultTableModel {

    ADSLProfileList_Screen_firstColumnEditableTableModel(ADSLProfileList_Screen profilelistscreen) {
        screen = profilelistscreen;
    }

    public boolean isCellEditable(int i, int j) {
        if (j != 0) {
            return false;
        } else {
            return true;
        }
    }

    private final ADSLProfileList_Screen screen;

}

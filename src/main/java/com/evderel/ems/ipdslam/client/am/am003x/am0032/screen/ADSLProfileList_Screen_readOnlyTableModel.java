/*
 * Plain DefaultTableModel that refuses edits in every cell, whatever the row or column, so a table
 * using it is display-only.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import javax.swing.table.DefaultTableModel;

class ADSLProfileList_Screen_readOnlyTableModel extends DefaultTableModel {

    ADSLProfileList_Screen_readOnlyTableModel(ADSLProfileList_Screen profilelistscreen) {
        screen = profilelistscreen;
    }

    public boolean isCellEditable(int i, int j) {
        return false;
    }

    private final ADSLProfileList_Screen screen;

}

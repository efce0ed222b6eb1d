/*
 * Table model that returns false for every cell from isCellEditable, so tables backed by it cannot
 * be edited by the user.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import javax.swing.table.DefaultTableModel;

class FilterSubRule_Main_Screen_tableModel extends DefaultTableModel {
    private final FilterSubRule_Main_Screen mainScreen;

    FilterSubRule_Main_Screen_tableModel(FilterSubRule_Main_Screen mainScreen)
    {
        this.mainScreen = mainScreen;
    }

    public boolean isCellEditable(int row, int col) {
        return false;
    }

}

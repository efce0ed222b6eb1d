/*
 * DefaultTableModel for the template screen whose isCellEditable returns false for every row and
 * column, so the table only displays data.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import javax.swing.table.DefaultTableModel;

class ADSLProfileTemplate_Screen_readOnlyTableModel extends DefaultTableModel {
    private final ADSLProfileTemplate_Screen screen;
    ADSLProfileTemplate_Screen_readOnlyTableModel(ADSLProfileTemplate_Screen screen) {
        this.screen = screen;
        
    }

    public boolean isCellEditable(int row, int column) {
      return false;
    }
}

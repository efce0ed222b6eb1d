/*
 * Table model for the template screen in which no cell can be edited, whatever the row or column.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import javax.swing.table.DefaultTableModel;

class ADSLProfileTemplate_Screen_readOnlyTableModel extends DefaultTableModel {
    public boolean isCellEditable( final int rowIndex, final int columnIndex ) {
        return false;
    }

    ADSLProfileTemplate_Screen_readOnlyTableModel( final ADSLProfileTemplate_Screen screen ) {
        this.screen = screen;
    }

    private final ADSLProfileTemplate_Screen screen;
}

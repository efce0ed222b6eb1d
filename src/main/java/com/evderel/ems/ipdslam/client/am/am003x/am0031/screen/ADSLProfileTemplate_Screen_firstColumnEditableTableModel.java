/*
 * Table model for the template screen that accepts edits only in column 0; the other columns stay
 * read-only.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import javax.swing.table.DefaultTableModel;

class ADSLProfileTemplate_Screen_firstColumnEditableTableModel extends DefaultTableModel {
    public boolean isCellEditable( final int rowIndex, final int columnIndex ) {
        // Any other index, including a negative one, falls through to false.
        if ( columnIndex == 0 ) {
            return true;
        }
        return false;
    }

    ADSLProfileTemplate_Screen_firstColumnEditableTableModel( final ADSLProfileTemplate_Screen screen ) {
        this.screen = screen;
    }

    private final ADSLProfileTemplate_Screen screen;
}

/*
 * Swing table model in which only column 0 accepts edits: isCellEditable returns true for column 0
 * and false for every other column, whatever the row.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import javax.swing.table.DefaultTableModel;

/**
 * This class extends Swing table model
 */
class ADSLProfileList_Screen_firstColumnEditableTableModel extends DefaultTableModel
{
    private final ADSLProfileList_Screen screen;

    ADSLProfileList_Screen_firstColumnEditableTableModel( ADSLProfileList_Screen screen )
    {
        super();
        this.screen = screen;
    }

    public boolean isCellEditable( int row, int column )
    {
        switch( column )
        {
        default:
            return false;

        case 0:
            return true;
        }
    }
}

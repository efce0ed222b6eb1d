/*
 * DefaultTableModel that starts with no rows or columns and returns false from isCellEditable for
 * every cell, so a JTable showing it opens no cell editors.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import javax.swing.table.DefaultTableModel;

/**
 * This class extends Swing table model
 */
class ADSLProfileList_Screen_readOnlyTableModel extends DefaultTableModel
{
    private final ADSLProfileList_Screen screen;

    ADSLProfileList_Screen_readOnlyTableModel( ADSLProfileList_Screen screen )
    {
        super();
        this.screen = screen;
    }

    public boolean isCellEditable( int row, int column )
    {
        return false;
    }
}

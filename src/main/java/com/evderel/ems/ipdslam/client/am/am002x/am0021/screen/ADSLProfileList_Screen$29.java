package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import javax.swing.table.DefaultTableModel;

/**
 * This class extends Swing table model
 */
class ADSLProfileList_Screen$29 extends DefaultTableModel
{
    /**
     * Reference to the enclosing screen; stored but not read in this class.
     */
    private final ADSLProfileList_Screen this$0;

    ADSLProfileList_Screen$29( ADSLProfileList_Screen screen )
    {
        super();
        this$0 = screen;
    }

    /**
     * Every cell is read-only, so the table only displays data.
     */
    public boolean isCellEditable( int row, int column )
    {
        return false;
    }
}

package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import javax.swing.table.DefaultTableModel;

/**
 * Table model where only the first column is editable; unlike
 * ADSLProfileTemplate_Screen_booleanColumnTableModel it keeps default column classes.
 */
class ADSLProfileTemplate_Screen_firstColumnEditableTableModel extends DefaultTableModel {
    private final ADSLProfileTemplate_Screen screen;
    ADSLProfileTemplate_Screen_firstColumnEditableTableModel(ADSLProfileTemplate_Screen screen) {
        // No columns exist until the caller adds them, so column 0 is whichever column is added
        // first.
        this.screen = screen;
        
    }

    /**
     * Column 0 stays editable and every other column is read-only, whatever the row.
     */
    public boolean isCellEditable(int row, int column) {
      // With the default Object column class, column 0 edits through a text field and stores what
      // is typed as a String.
      if(column==0)
        return true;
      else
        return false;
    }
}

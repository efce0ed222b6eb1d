/*
 * Table model for ADSLProfileList_Screen whose isCellEditable allows edits in column 0 for any row
 * and refuses them in every other column. Everything else about the table comes from
 * DefaultTableModel.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import javax.swing.table.DefaultTableModel;

@SuppressWarnings("serial")
class ADSLProfileList_Screen_firstColumnEditableTableModel extends DefaultTableModel {

    /** @serial */
    private final ADSLProfileList_Screen screen;

    ADSLProfileList_Screen_firstColumnEditableTableModel(final ADSLProfileList_Screen screen) {
        this.screen = screen;
    }

    @Override
    public boolean isCellEditable(final int rowIndex, final int vColIndex) {
        switch (vColIndex) {
        case 0:
            return true;

        default:
            return false;
        }
    }
}

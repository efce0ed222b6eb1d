/*
 * DefaultTableModel for ADSLProfileList_Screen whose isCellEditable returns false for every row
 * and column, so tables using it cannot be edited in place.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import javax.swing.table.DefaultTableModel;

@SuppressWarnings("serial")
class ADSLProfileList_Screen_readOnlyTableModel extends DefaultTableModel {

    /** @serial */
    private final ADSLProfileList_Screen screen;

    ADSLProfileList_Screen_readOnlyTableModel(final ADSLProfileList_Screen screen) {
        this.screen = screen;
    }

    @Override
    public boolean isCellEditable(final int rowIndex, final int vColIndex) {
        return false;
    }
}

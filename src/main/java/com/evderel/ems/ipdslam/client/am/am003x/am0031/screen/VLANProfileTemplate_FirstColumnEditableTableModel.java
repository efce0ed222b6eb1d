/*
 * Swing table model in which only column 0 is editable, in every row; column classes stay at the
 * inherited default, so JTable edits that column as plain text.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import javax.swing.table.DefaultTableModel;

@SuppressWarnings("serial")
class VLANProfileTemplate_FirstColumnEditableTableModel extends DefaultTableModel {
    private final VLANProfileTemplate_Screen screen;

    VLANProfileTemplate_FirstColumnEditableTableModel(final VLANProfileTemplate_Screen aScreen) {
        super();
        screen = aScreen;
    }

    @Override
    public boolean isCellEditable(final int row, final int column) {
        switch (column) {
        case 0:
            return true;
        default:
            return false;
        }
    }
}

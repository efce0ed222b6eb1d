/*
 * Swing table model whose first column holds check boxes: column 0 reports Boolean, so JTable
 * renders and edits it as a check box, and only that column is editable.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import javax.swing.table.DefaultTableModel;

@SuppressWarnings("serial")
class VLANProfileTemplate_FirstColumnBooleanTableModel extends DefaultTableModel {
    private final VLANProfileTemplate_Screen screen;

    VLANProfileTemplate_FirstColumnBooleanTableModel(final VLANProfileTemplate_Screen aScreen) {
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

    @Override
    public Class getColumnClass(final int column) {
        switch (column) {
        case 0:
            return Boolean.class;
        default:
            // Other columns keep the inherited Object class, so JTable shows them as text.
            return super.getColumnClass(column);
        }
    }
}

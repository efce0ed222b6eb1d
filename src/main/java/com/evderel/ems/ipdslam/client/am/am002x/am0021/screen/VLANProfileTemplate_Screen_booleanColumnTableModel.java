package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import javax.swing.table.DefaultTableModel;

/**
 * Table model whose only editable column is column 0, rendered as check boxes; every other cell is
 * read-only.
 */
class VLANProfileTemplate_Screen_booleanColumnTableModel extends DefaultTableModel {
    private final VLANProfileTemplate_Screen screen;

    VLANProfileTemplate_Screen_booleanColumnTableModel(final VLANProfileTemplate_Screen screen) {
        super();
        this.screen = screen;
    }

    public boolean isCellEditable(final int row, final int column) {
        // Column 0 holds the check boxes, so it must stay editable for a click to toggle them.
        if (column == 0) {
            return true;
        }
        else {
            return false;
        }
    }

    public Class getColumnClass(final int column) {
        // the first column is shown as check boxes
        if (column == 0) {
            // Boolean makes JTable use a check box renderer and editor for column 0.
            return Boolean.class;
        }
        // Other columns get DefaultTableModel's Object class, so JTable renders them as text,
        // never as check boxes.
        return super.getColumnClass(column);
    }
}

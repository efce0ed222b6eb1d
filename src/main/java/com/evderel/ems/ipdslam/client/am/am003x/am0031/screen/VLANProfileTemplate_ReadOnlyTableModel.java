/*
 * Swing table model that refuses edits on every cell, so a JTable shows its rows as read-only
 * while code still fills and changes them through DefaultTableModel.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import javax.swing.table.DefaultTableModel;

@SuppressWarnings("serial")
class VLANProfileTemplate_ReadOnlyTableModel extends DefaultTableModel {
    private final VLANProfileTemplate_Screen screen;

    VLANProfileTemplate_ReadOnlyTableModel(final VLANProfileTemplate_Screen aScreen) {
        super();
        screen = aScreen;
    }

    @Override
    public boolean isCellEditable(final int row, final int column) {
        return false;
    }
}

/*
 * Swing table model on which every cell is read-only, so a JTable using it never opens an editor;
 * code can still change values through setValueAt.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import javax.swing.table.DefaultTableModel;

@SuppressWarnings("serial")
class VLANProfileList_ReadOnlyTableModel extends DefaultTableModel {
    private final VLANProfileList_Screen screen;

    VLANProfileList_ReadOnlyTableModel(final VLANProfileList_Screen aScreen) {
        super();
        screen = aScreen;
    }

    @Override
    public boolean isCellEditable(final int row, final int column) {
        return false;
    }
}

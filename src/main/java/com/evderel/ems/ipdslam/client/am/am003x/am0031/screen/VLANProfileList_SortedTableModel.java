package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;

/**
 * Read-only table model for the VLAN profile list.
 */
@SuppressWarnings("serial")
class VLANProfileList_SortedTableModel extends SortTableModel {

    /**
     * The screen that owns this model.
     */
    private final VLANProfileList_Screen screen;

    /**
     * Constructs a new instance.
     *
     * @param col
     *            the columns' name of this table
     * @param aRowNum
     *            the total rows of this table
     * @param aScreen
     *            the owning screen
     */
    VLANProfileList_SortedTableModel(final VLANProfileList_Screen aScreen, final Object[] col, final int aRowNum) {
        // The row count comes from the caller and sizes the initial table; the owning screen is
        // kept for reference only.
        super(col, aRowNum);
        screen = aScreen;
    }

    @Override
    public boolean isCellEditable(final int row, final int column) {
        // Every cell is read-only, so sorting and display never race with an in-place edit.
        return false;
    }
}

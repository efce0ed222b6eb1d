/*
 * SortTableModel for VLANProfileList_Screen that lets no cell be edited in a JTable.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;

class VLANProfileList_Screen_readOnlySortTableModel
        extends SortTableModel {

    final private VLANProfileList_Screen screen;

    VLANProfileList_Screen_readOnlySortTableModel(VLANProfileList_Screen screen, Object[] obj, int i) {

        // obj and i go to SortTableModel's constructor unchanged.
        super(obj, i);

        this.screen = screen;
    }

    /**
     * Row and column are ignored, so sorting cannot make any cell editable.
     */
    public boolean isCellEditable(int row, int column) {
        return false;
    }


}

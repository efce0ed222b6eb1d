/*
 * Sort-capable table model that reports every cell as non-editable. Its constructor passes the
 * array and int arguments straight to SortTableModel unchanged.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;

class ADSLProfileList_Screen_readOnlySortTableModel extends SortTableModel {

    ADSLProfileList_Screen_readOnlySortTableModel(ADSLProfileList_Screen profilelistscreen, Object aobj[], int i) {
        super(aobj, i);
        screen = profilelistscreen;
    }

    public boolean isCellEditable(int i, int j) {
        return false;
    }

    private final ADSLProfileList_Screen screen;

}

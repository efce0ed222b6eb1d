/*
 * SortTableModel that refuses every cell edit, so a JTable shows its rows read-only while the
 * model's own methods can still change them.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;

class VCtoVLAN_Screen_readOnlySortTableModel extends SortTableModel {
	 private final VCtoVLAN_Screen screen;

	    VCtoVLAN_Screen_readOnlySortTableModel(VCtoVLAN_Screen screen, Object[] columnNames, int rowCount) {
	        // Column names and row count are passed unchanged to SortTableModel.
	        super(columnNames, rowCount);
	        this.screen = screen;
	    }

	    @Override
		public boolean isCellEditable(int row, int col) {
	        return false;
	    }
}

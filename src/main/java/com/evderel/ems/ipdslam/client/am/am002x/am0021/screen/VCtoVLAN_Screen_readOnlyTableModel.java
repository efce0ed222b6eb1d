/*
 * DefaultTableModel whose cells a JTable can never edit; rows can still be added or replaced
 * through the model's own methods.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import javax.swing.table.DefaultTableModel;

class VCtoVLAN_Screen_readOnlyTableModel extends DefaultTableModel {
    private final VCtoVLAN_Screen screen;
    
    VCtoVLAN_Screen_readOnlyTableModel(VCtoVLAN_Screen screen, Object[] columnNames, int rowCount) {
        // DefaultTableModel creates rowCount initial rows filled with null cells.
        super(columnNames, rowCount);
        this.screen = screen;
    }
    
    @Override
	public boolean isCellEditable(int row, int col) {
        return false;
    }
}

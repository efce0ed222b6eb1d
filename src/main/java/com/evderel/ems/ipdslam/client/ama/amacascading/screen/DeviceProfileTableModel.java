/*
 * Table model built from a header array and row count, with every cell read-only because
 * isCellEditable returns false.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import javax.swing.table.DefaultTableModel;

public class DeviceProfileTableModel extends DefaultTableModel
{
    public DeviceProfileTableModel(Object[] header, int row){
        super(header,row);
    }
    public boolean isCellEditable(int row,int col){
        return false;
    }
}

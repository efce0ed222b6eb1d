/*
 * Table model built from column names and a row count whose cells can never be edited in place by
 * the user.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import javax.swing.table.DefaultTableModel;

public class DeviceProfileTableModel extends DefaultTableModel {

  public DeviceProfileTableModel(Object[] columnNames, int rowCount) {
    super(columnNames, rowCount);
  }

  public boolean isCellEditable(int row, int column) {
    return false;
  }
}

/*
 * Supplies the five padded labels 0 to 4 shown as row headers beside the port grid. Its size also
 * sets the table's row count, since DeviceProfileConfigurationScreen sizes its table model from
 * getSize().
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import javax.swing.AbstractListModel;

class RowHeaderListModel extends AbstractListModel {

  private final DeviceProfileConfigurationScreen screen;

  String[] columnNames = null;

  RowHeaderListModel(DeviceProfileConfigurationScreen screen) {
    this.screen = screen;
    columnNames = new String[] {"   0   ", "   1   ", "   2   ", "   3   ", "   4   "};
  }

  public int getSize() {
    return columnNames.length;
  }

  public Object getElementAt(int index) {
    return columnNames[index];
  }

}

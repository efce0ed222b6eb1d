/*
 * Forwards every mouse click it receives to DeviceProfileConfigurationScreen.mouseClickedTable;
 * other mouse events fall to MouseAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DeviceProfileTable_mouseAdapter extends MouseAdapter {
  DeviceProfileConfigurationScreen adaptee;

  DeviceProfileTable_mouseAdapter(DeviceProfileConfigurationScreen
                                  adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.mouseClickedTable(e);
  }
}

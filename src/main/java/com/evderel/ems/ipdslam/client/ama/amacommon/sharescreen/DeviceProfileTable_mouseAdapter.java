/*
 * Keeps the DeviceProfileConfigurationScreen given at construction and passes each mouse click
 * event to it unchanged; press, release and other mouse events use MouseAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards clicks on the profile table to DeviceProfileConfigurationScreen.mouseClickedTable.
 */
class DeviceProfileTable_mouseAdapter extends MouseAdapter {
  DeviceProfileConfigurationScreen adaptee;

  DeviceProfileTable_mouseAdapter(DeviceProfileConfigurationScreen adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.mouseClickedTable(e);
  }
}

/*
 * Forwards each key press on the attached button to detailsBtn_keyPressed on the
 * DeviceProfileConfigurationScreen given when this adapter was created.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DeviceProfileConfigurationScreen_detailsBtn_keyAdapter extends KeyAdapter {
  private DeviceProfileConfigurationScreen adaptee;

  DeviceProfileConfigurationScreen_detailsBtn_keyAdapter(DeviceProfileConfigurationScreen
      adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.detailsBtn_keyPressed(e);
  }
}

/*
 * Forwards each key press on the attached button to portDetailsBtn_keyPressed on the
 * DeviceProfileConfigurationScreen given when this adapter was created.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DeviceProfileConfigurationScreen_portDetailsBtn_keyAdapter extends KeyAdapter {
  private DeviceProfileConfigurationScreen adaptee;

  DeviceProfileConfigurationScreen_portDetailsBtn_keyAdapter(DeviceProfileConfigurationScreen
      adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.portDetailsBtn_keyPressed(e);
  }
}

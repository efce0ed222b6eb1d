/*
 * Forwards every key press it receives to portDetailsBtn_keyPressed on the
 * DeviceProfileConfigurationScreen given at construction, doing no key filtering itself.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DeviceProfileConfigurationScreen_portDetailsBtn_keyAdapter extends KeyAdapter {
  private DeviceProfileConfigurationScreen adaptee;

  DeviceProfileConfigurationScreen_portDetailsBtn_keyAdapter(DeviceProfileConfigurationScreen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.portDetailsBtn_keyPressed(e);
  }
}

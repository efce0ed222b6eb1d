/*
 * Forwards every key press it receives to refreshBtn_keyPressed on the
 * DeviceProfileConfigurationScreen given at construction, doing no filtering itself.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DeviceProfileConfigurationScreen_refreshBtn_keyAdapter extends KeyAdapter {
  private DeviceProfileConfigurationScreen adaptee;

  DeviceProfileConfigurationScreen_refreshBtn_keyAdapter(DeviceProfileConfigurationScreen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.refreshBtn_keyPressed(e);
  }
}

/*
 * Key listener that forwards each key press, unchanged, to submitBtn_keyPressed of the
 * DeviceProfileConfigurationScreen object passed to its constructor, which handles the key itself.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DeviceProfileConfigurationScreen_submitBtn_keyAdapter extends KeyAdapter {
  private DeviceProfileConfigurationScreen adaptee;

  DeviceProfileConfigurationScreen_submitBtn_keyAdapter(DeviceProfileConfigurationScreen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.submitBtn_keyPressed(e);
  }
}

/*
 * Forwards each action event from the attached button to portDetailsBtn_actionPerformed on the
 * DeviceProfileConfigurationScreen passed to the constructor, which does the actual handling.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeviceProfileConfigurationScreen_portDetailsBtn_actionAdapter implements ActionListener {
  private DeviceProfileConfigurationScreen adaptee;

  DeviceProfileConfigurationScreen_portDetailsBtn_actionAdapter(DeviceProfileConfigurationScreen
      adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.portDetailsBtn_actionPerformed(e);
  }
}

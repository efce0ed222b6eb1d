/*
 * Forwards every action event it receives to portDetailsBtn_actionPerformed on the
 * DeviceProfileConfigurationScreen given at construction, adding no logic of its own.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeviceProfileConfigurationScreen_portDetailsBtn_actionAdapter implements ActionListener {
  private DeviceProfileConfigurationScreen adaptee;

  DeviceProfileConfigurationScreen_portDetailsBtn_actionAdapter(DeviceProfileConfigurationScreen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.portDetailsBtn_actionPerformed(e);
  }
}

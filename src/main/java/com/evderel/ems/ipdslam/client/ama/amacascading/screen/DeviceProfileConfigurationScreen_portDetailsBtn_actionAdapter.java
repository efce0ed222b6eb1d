/*
 * Sends each action event from the port details button to the screen's
 * portDetailsBtn_actionPerformed, keeping no state beyond the screen reference set when it is
 * built.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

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

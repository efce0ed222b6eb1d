/*
 * Passes every action event from the details button to
 * DeviceProfileConfigurationScreen.detailsBtn_actionPerformed, so the screen keeps the handling
 * logic and this listener holds only the target reference.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeviceProfileConfigurationScreen_detailsBtn_actionAdapter implements ActionListener {
    private DeviceProfileConfigurationScreen adaptee;
    DeviceProfileConfigurationScreen_detailsBtn_actionAdapter(DeviceProfileConfigurationScreen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.detailsBtn_actionPerformed(e);
    }
}

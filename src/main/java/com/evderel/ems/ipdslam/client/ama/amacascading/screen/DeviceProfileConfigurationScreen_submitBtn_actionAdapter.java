/*
 * Passes each action event from the submit button to the screen's submitBtn_actionPerformed; the
 * listener itself only keeps the screen reference given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeviceProfileConfigurationScreen_submitBtn_actionAdapter implements ActionListener {
    private DeviceProfileConfigurationScreen adaptee;
    DeviceProfileConfigurationScreen_submitBtn_actionAdapter(DeviceProfileConfigurationScreen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.submitBtn_actionPerformed(e);
    }
}

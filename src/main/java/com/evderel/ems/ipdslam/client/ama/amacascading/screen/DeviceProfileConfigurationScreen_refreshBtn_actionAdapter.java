/*
 * Delivers each action event from the refresh button to
 * DeviceProfileConfigurationScreen.refreshBtn_actionPerformed, so all refresh logic lives in the
 * screen held by this listener.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeviceProfileConfigurationScreen_refreshBtn_actionAdapter implements ActionListener {
    private DeviceProfileConfigurationScreen adaptee;
    DeviceProfileConfigurationScreen_refreshBtn_actionAdapter(DeviceProfileConfigurationScreen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}

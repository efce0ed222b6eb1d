/*
 * Forwards each action event it receives, unchanged, to refreshBtn_actionPerformed on the
 * DeviceProfileConfigurationScreen given to its constructor; it keeps no other state and does no
 * filtering.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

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

/*
 * Forwards every key press it receives, unchanged, to portDetailsBtn_keyPressed on the
 * DeviceProfileConfigurationScreen given to its constructor; all other key events keep
 * KeyAdapter's empty handling.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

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

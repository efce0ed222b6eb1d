/*
 * Relays key presses on the submit button to submitBtn_keyPressed of the held screen, leaving
 * other key events to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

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

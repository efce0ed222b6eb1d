/*
 * Forwards key presses on the refresh button to refreshBtn_keyPressed of the screen passed in;
 * other key events are ignored through KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DeviceProfileConfigurationScreen_refreshBtn_keyAdapter extends KeyAdapter {
    private DeviceProfileConfigurationScreen adaptee;
    DeviceProfileConfigurationScreen_refreshBtn_keyAdapter(DeviceProfileConfigurationScreen adaptee) {
        this.adaptee = adaptee;
    }
    public void keyPressed(KeyEvent e) {
        adaptee.refreshBtn_keyPressed(e);
    }
}

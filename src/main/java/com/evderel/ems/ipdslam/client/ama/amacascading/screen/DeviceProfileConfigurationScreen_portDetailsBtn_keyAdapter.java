/*
 * Hands key presses on the port details button to portDetailsBtn_keyPressed of the held screen;
 * key releases and typed keys fall to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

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

/*
 * Sends each mouse click on the device profile table to the screen's mouseClickedTable; presses,
 * releases and other mouse events keep MouseAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DeviceProfileTable_mouseAdapter extends MouseAdapter{
    DeviceProfileConfigurationScreen adaptee;

    DeviceProfileTable_mouseAdapter(DeviceProfileConfigurationScreen adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
        adaptee.mouseClickedTable(e);

    }
}

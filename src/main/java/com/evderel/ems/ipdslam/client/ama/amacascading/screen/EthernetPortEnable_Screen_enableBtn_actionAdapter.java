/*
 * Forwards each action event from the enable button, unchanged, to
 * EthernetPortEnable_Screen.enableBtn_actionPerformed on the screen given to the constructor, its
 * only state.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EthernetPortEnable_Screen_enableBtn_actionAdapter implements ActionListener {
    private EthernetPortEnable_Screen adaptee;
    EthernetPortEnable_Screen_enableBtn_actionAdapter(EthernetPortEnable_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.enableBtn_actionPerformed(e);
    }
}

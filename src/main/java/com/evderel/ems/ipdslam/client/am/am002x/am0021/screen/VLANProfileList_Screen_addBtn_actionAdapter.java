/*
 * Forwards each action event it receives unchanged to addBtn_actionPerformed on the
 * VLANProfileList_Screen given at construction, so the screen's method handles the event.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VLANProfileList_Screen_addBtn_actionAdapter implements ActionListener {
    private VLANProfileList_Screen adaptee;

    VLANProfileList_Screen_addBtn_actionAdapter(VLANProfileList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.addBtn_actionPerformed(e);
    }
}

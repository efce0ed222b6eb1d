/*
 * Forwards each action event it receives unchanged to modifyBtn_actionPerformed on the
 * VLANProfileList_Screen given at construction, so the screen's method alone decides how the event
 * is handled.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VLANProfileList_Screen_modifyBtn_actionAdapter
        implements ActionListener {

    private VLANProfileList_Screen adaptee;

    VLANProfileList_Screen_modifyBtn_actionAdapter(VLANProfileList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.modifyBtn_actionPerformed(e);
    }
}

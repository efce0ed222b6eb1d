/*
 * Relays each action event, unchanged, to exportBtn_actionPerformed of the RSTPStatus_Screen
 * stored in its private field when constructed.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RSTPStatus_Screen_exportBtn_actionAdapter implements ActionListener {
    private RSTPStatus_Screen adaptee;

    RSTPStatus_Screen_exportBtn_actionAdapter(RSTPStatus_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.exportBtn_actionPerformed(e);
    }
}

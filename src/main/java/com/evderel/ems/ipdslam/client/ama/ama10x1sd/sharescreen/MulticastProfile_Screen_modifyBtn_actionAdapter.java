/*
 * Passes each action event it receives to modifyBtn_actionPerformed on the MulticastProfile_Screen
 * given to the constructor, adding no logic of its own.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MulticastProfile_Screen_modifyBtn_actionAdapter implements ActionListener{
    private MulticastProfile_Screen adaptee;
    MulticastProfile_Screen_modifyBtn_actionAdapter(MulticastProfile_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.modifyBtn_actionPerformed(e);
    }
}

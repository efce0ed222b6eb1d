/*
 * Passes each action event it receives to deleteBtn_actionPerformed on the MulticastProfile_Screen
 * given to the constructor, adding no logic of its own.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MulticastProfile_Screen_deleteBtn_actionAdapter implements ActionListener{
    private MulticastProfile_Screen adaptee;
    MulticastProfile_Screen_deleteBtn_actionAdapter(MulticastProfile_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.deleteBtn_actionPerformed(e);
    }
}

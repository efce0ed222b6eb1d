/*
 * Forwards each action event from the jCheckBox1 component to
 * DHCPBroadcastList_Screen.jCheckBox1_actionPerformed, so the screen's handler needs no listener
 * interface of its own.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPBroadcastList_Screen_jCheckBox1_actionAdapter implements ActionListener{
    private DHCPBroadcastList_Screen adaptee;
    DHCPBroadcastList_Screen_jCheckBox1_actionAdapter(DHCPBroadcastList_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jCheckBox1_actionPerformed(e);
    }
}

/*
 * Forwards each action event from the commit button to
 * DHCPBroadcastList_Screen.commitBtn_actionPerformed, so the screen's handler needs no listener
 * interface of its own.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPBroadcastList_Screen_commitBtn_actionAdapter implements ActionListener{
    private DHCPBroadcastList_Screen adaptee;
    DHCPBroadcastList_Screen_commitBtn_actionAdapter(DHCPBroadcastList_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }
}

/*
 * Routes action events from the portCb control to portCb_actionPerformed on an
 * ARPBroadcastList_Screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ARPBroadcastList_Screen_portCb_actionAdapter implements ActionListener {
    /**
     * This field has package access, so classes in this package can change which screen receives
     * events.
     */
    ARPBroadcastList_Screen adaptee;
    
    ARPBroadcastList_Screen_portCb_actionAdapter(ARPBroadcastList_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.portCb_actionPerformed(e);
    }
}

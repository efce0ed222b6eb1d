/*
 * Routes action events from the detail control to detailBtn_actionPerformed on the
 * ARPBroadcastList_Screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ARPBroadcastList_Screen_detailBtn_actionAdapter implements ActionListener {
    private ARPBroadcastList_Screen adaptee;
    
    ARPBroadcastList_Screen_detailBtn_actionAdapter(ARPBroadcastList_Screen adaptee) {
        this.adaptee = adaptee;
    }
    
    /**
     * The event passes through untouched, so the handler can read its source and command string.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.detailBtn_actionPerformed(e);
    }
}

/*
 * Routes action events from the refresh control to refreshBtn_actionPerformed on an
 * ARPBroadcastList_Screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ARPBroadcastList_Screen_refreshBtn_actionAdapter implements ActionListener {
    /**
     * This field has package access, unlike the private field in most sibling adapters.
     */
    ARPBroadcastList_Screen adaptee;
    
    ARPBroadcastList_Screen_refreshBtn_actionAdapter(ARPBroadcastList_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}

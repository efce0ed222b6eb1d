/*
 * Routes action events from the export control to exportBtn_actionPerformed on an
 * ARPBroadcastList_Screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ARPBroadcastList_Screen_exportBtn_actionAdapter implements ActionListener {
    /**
     * This field has package access, unlike most sibling adapters, so package code can read or
     * replace it.
     */
    ARPBroadcastList_Screen adaptee;
    
    ARPBroadcastList_Screen_exportBtn_actionAdapter(ARPBroadcastList_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.exportBtn_actionPerformed(e);
    }
}

/*
 * Routes action events from the OK control to okBtn_actionPerformed on the ARPBroadcastList_Screen
 * given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ARPBroadcastList_Screen_okBtn_actionAdapter implements ActionListener {
    
    private ARPBroadcastList_Screen adaptee;
    
    ARPBroadcastList_Screen_okBtn_actionAdapter(ARPBroadcastList_Screen adaptee) {
        this.adaptee = adaptee;
    }
    
    /**
     * Each event is delegated unchanged, with no state kept between calls.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.okBtn_actionPerformed(e);
    }
}

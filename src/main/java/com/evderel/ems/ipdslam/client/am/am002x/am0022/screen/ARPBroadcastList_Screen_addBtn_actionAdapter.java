/*
 * Routes action events from the add control to addBtn_actionPerformed on an
 * ARPBroadcastList_Screen, keeping the screen free of listener classes.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ARPBroadcastList_Screen_addBtn_actionAdapter implements ActionListener {
    
    private ARPBroadcastList_Screen adaptee;
    
    ARPBroadcastList_Screen_addBtn_actionAdapter(ARPBroadcastList_Screen adaptee) {
        this.adaptee = adaptee;
    }
    
    /**
     * The screen is fixed at construction; a null screen gives a NullPointerException here.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.addBtn_actionPerformed(e);
    }
}

/*
 * Routes action events from the jRadioButton1 control to jRadioButton1_actionPerformed on the
 * ARPBroadcastList_Screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ARPBroadcastList_Screen_jRadioButton1_actionAdapter implements ActionListener {
    
    private ARPBroadcastList_Screen adaptee;
    
    ARPBroadcastList_Screen_jRadioButton1_actionAdapter(ARPBroadcastList_Screen adaptee) {
        this.adaptee = adaptee;
    }
    
    /**
     * The handler runs once per event and receives the same event object.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.jRadioButton1_actionPerformed(e);
    }
}

/*
 * Routes action events from the jComboBox1 control to jComboBox1_actionPerformed on the
 * ARPBroadcastList_Screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ARPBroadcastList_Screen_jComboBox1_actionAdapter implements ActionListener {
    
    private ARPBroadcastList_Screen adaptee;
    
    ARPBroadcastList_Screen_jComboBox1_actionAdapter(ARPBroadcastList_Screen adaptee) {
        this.adaptee = adaptee;
    }
    
    /**
     * Nothing is filtered here, so repeated events from the control all reach the screen.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.jComboBox1_actionPerformed(e);
    }
}

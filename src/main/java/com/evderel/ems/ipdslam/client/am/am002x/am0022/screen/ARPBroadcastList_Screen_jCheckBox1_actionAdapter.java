/*
 * Routes action events from the jCheckBox1 control to jCheckBox1_actionPerformed on the
 * ARPBroadcastList_Screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ARPBroadcastList_Screen_jCheckBox1_actionAdapter implements ActionListener {
    
    private ARPBroadcastList_Screen adaptee;
    
    ARPBroadcastList_Screen_jCheckBox1_actionAdapter(ARPBroadcastList_Screen adaptee) {
        this.adaptee = adaptee;
    }
    
    /**
     * Each action event produces exactly one handler call, with the event passed on unchanged.
     */
    public void actionPerformed(ActionEvent e) {
        this.adaptee.jCheckBox1_actionPerformed(e);
    }
}

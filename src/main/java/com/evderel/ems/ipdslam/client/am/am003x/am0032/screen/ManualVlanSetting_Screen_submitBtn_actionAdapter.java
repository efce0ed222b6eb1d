/*
 * Relays every action event it receives to submitBtn_actionPerformed on the
 * ManualVlanSetting_Screen given to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ManualVlanSetting_Screen_submitBtn_actionAdapter implements ActionListener{
    /**
     * Holds the target screen; the adapter keeps no other state, so one instance can serve several
     * event sources.
     */
    ManualVlanSetting_Screen adaptee;
    ManualVlanSetting_Screen_submitBtn_actionAdapter(ManualVlanSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
    	adaptee.submitBtn_actionPerformed(e);
    }
}

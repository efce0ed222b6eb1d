/*
 * Forwards each Submit button action event to submitBtn_actionPerformed on the screen given to the
 * constructor, which runs the confirm-and-write steps in configure.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ARPBroadcastSetting_Screen_submitBtn_actionAdapter implements ActionListener {

    private ARPBroadcastSetting_Screen adaptee;

    ARPBroadcastSetting_Screen_submitBtn_actionAdapter(ARPBroadcastSetting_Screen adaptee) {

        this.adaptee = adaptee;
    }


    public void actionPerformed(ActionEvent e) {

        adaptee.submitBtn_actionPerformed(e);
    }
}

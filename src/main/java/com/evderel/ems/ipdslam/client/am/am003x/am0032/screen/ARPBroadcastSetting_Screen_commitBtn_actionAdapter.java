/*
 * Forwards each action event from the Commit button to commitBtn_actionPerformed on the screen
 * given to its constructor, keeping the listener code outside the screen class.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ARPBroadcastSetting_Screen_commitBtn_actionAdapter implements ActionListener {

    private ARPBroadcastSetting_Screen adaptee;

    ARPBroadcastSetting_Screen_commitBtn_actionAdapter(ARPBroadcastSetting_Screen adaptee) {

        this.adaptee = adaptee;
    }


    public void actionPerformed(ActionEvent e) {

        adaptee.commitBtn_actionPerformed(e);
    }
}

/*
 * Forwards each action event from the Refresh button to refreshBtn_actionPerformed on the screen
 * supplied at construction, which starts a new query thread.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ARPBroadcastSetting_Screen_refreshBtn_actionAdapter implements ActionListener {

    private ARPBroadcastSetting_Screen adaptee;

    ARPBroadcastSetting_Screen_refreshBtn_actionAdapter(ARPBroadcastSetting_Screen adaptee) {

        this.adaptee = adaptee;
    }


    public void actionPerformed(ActionEvent e) {

        adaptee.refreshBtn_actionPerformed(e);
    }
}

/*
 * Forwards each action event from the refresh button to
 * BridgeFilteringDatabase_Screen.refreshBtn_actionPerformed, keeping the refresh behaviour itself
 * inside the screen class.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BridgeFilteringDatabase_Screen_refreshBtn_actionAdapter implements ActionListener {
    private BridgeFilteringDatabase_Screen adaptee;

    BridgeFilteringDatabase_Screen_refreshBtn_actionAdapter(BridgeFilteringDatabase_Screen adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }

}

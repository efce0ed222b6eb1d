package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Refresh Button action adapter of PPPoESessionInformation_Screen.
 *
 */
class PPPoESessionInformation_Screen_refreshBtn_actionAdapter
         implements ActionListener {
    /**
     * Refresh button listener; every click starts a new query thread on the screen through this
     * delegate.
     */
    private PPPoESessionInformation_Screen adaptee;
    
    /**
     * @param adaptee PPPoESessionInformation_Screen
     */
    PPPoESessionInformation_Screen_refreshBtn_actionAdapter(
            PPPoESessionInformation_Screen adaptee) {
        this.adaptee = adaptee;
    }
    /**
     * Forwards the button action to the screen.
     * @param e ActionEvent
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
    
}

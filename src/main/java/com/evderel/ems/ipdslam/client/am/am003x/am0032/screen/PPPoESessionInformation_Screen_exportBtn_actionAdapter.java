package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Export Button action adapter.
 *
 */
class PPPoESessionInformation_Screen_exportBtn_actionAdapter
         implements ActionListener {
    /**
     * Export button listener that delegates to the screen so the screen keeps its click handling.
     */
    private PPPoESessionInformation_Screen adaptee;
    
    /**
     * Constructor.
     * @param adaptee PPPoE session screen
     */
    PPPoESessionInformation_Screen_exportBtn_actionAdapter(
            PPPoESessionInformation_Screen adaptee) {
        this.adaptee = adaptee;
    }
    /**
     * Forwards the button action to the screen.
     * @param e ActionEvent
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.exportBtn_actionPerformed(e);
    }
    

}

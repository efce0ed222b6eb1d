/*
 * Passes each Refresh button action event to refreshBtn_actionPerformed on the panel given to the
 * constructor, which then starts a new load thread.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MulticastProfileMapping_Screen_refreshBtn_actionAdapter implements ActionListener{
    private MulticastProfileMapping_Screen adaptee;
    MulticastProfileMapping_Screen_refreshBtn_actionAdapter(MulticastProfileMapping_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}

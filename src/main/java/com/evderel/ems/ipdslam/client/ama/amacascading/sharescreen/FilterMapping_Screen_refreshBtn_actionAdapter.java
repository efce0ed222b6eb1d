/*
 * Forwards every action event from the Refresh button to the screen passed in, whose
 * refreshBtn_actionPerformed starts another query thread.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterMapping_Screen_refreshBtn_actionAdapter implements ActionListener {
    private FilterMapping_Screen adaptee;

    FilterMapping_Screen_refreshBtn_actionAdapter(FilterMapping_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}

/*
 * Forwards each action event it receives to refreshBtn_actionPerformed on the
 * FilterSubRule_Main_Screen passed to its constructor, passing the event unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterSubRule_Main_Screen_refreshBtn_actionAdapter implements ActionListener {
    private FilterSubRule_Main_Screen adaptee;

    FilterSubRule_Main_Screen_refreshBtn_actionAdapter(FilterSubRule_Main_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}

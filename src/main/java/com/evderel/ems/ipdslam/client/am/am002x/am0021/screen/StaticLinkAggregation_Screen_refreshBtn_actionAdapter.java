/*
 * Forwards each action event to refreshBtn_actionPerformed on the link aggregation screen, which
 * starts a new background thread that re-reads the administrative state.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StaticLinkAggregation_Screen_refreshBtn_actionAdapter implements 
        ActionListener {
    StaticLinkAggregation_Screen adaptee;

    StaticLinkAggregation_Screen_refreshBtn_actionAdapter(StaticLinkAggregation_Screen
            adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}

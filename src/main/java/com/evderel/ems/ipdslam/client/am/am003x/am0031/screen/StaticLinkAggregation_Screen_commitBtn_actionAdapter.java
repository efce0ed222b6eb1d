/*
 * Action listener that passes each event it receives to the screen's commitBtn_actionPerformed,
 * which runs a commit through CommitDialog with the panel's parameters.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StaticLinkAggregation_Screen_commitBtn_actionAdapter implements ActionListener {
    StaticLinkAggregation_Screen adaptee;

    StaticLinkAggregation_Screen_commitBtn_actionAdapter(
        StaticLinkAggregation_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }
}

/*
 * Action listener that passes each Commit click to commitBtn_actionPerformed, which runs a
 * CommitDialog with the screen's parameter object.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StaticLinkAggregation_Screen_commitBtn_actionAdapter implements ActionListener {
    StaticLinkAggregation_Screen adaptee;

    StaticLinkAggregation_Screen_commitBtn_actionAdapter(StaticLinkAggregation_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }
}

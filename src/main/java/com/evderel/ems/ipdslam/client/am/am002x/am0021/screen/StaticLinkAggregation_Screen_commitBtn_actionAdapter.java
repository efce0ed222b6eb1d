/*
 * Forwards each action event to StaticLinkAggregation_Screen.commitBtn_actionPerformed, which
 * opens a CommitDialog with the screen's parameter object, calls commit and then destroys the
 * dialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StaticLinkAggregation_Screen_commitBtn_actionAdapter implements 
        ActionListener {
    StaticLinkAggregation_Screen adaptee;

    StaticLinkAggregation_Screen_commitBtn_actionAdapter(StaticLinkAggregation_Screen
            adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }
}

/*
 * Action listener that sends Submit clicks to submitBtn_actionPerformed, which calls config to
 * send the selection only when it differs from value.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StaticLinkAggregation_Screen_submitBtn_actionAdapter implements ActionListener {
    StaticLinkAggregation_Screen adaptee;

    StaticLinkAggregation_Screen_submitBtn_actionAdapter(StaticLinkAggregation_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.submitBtn_actionPerformed(e);
    }
}

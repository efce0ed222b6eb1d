/*
 * Forwards each action event to submitBtn_actionPerformed, which calls config to write the
 * selected Enable or Disable state to the device over SNMP.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StaticLinkAggregation_Screen_submitBtn_actionAdapter implements 
        ActionListener {
    StaticLinkAggregation_Screen adaptee;

    StaticLinkAggregation_Screen_submitBtn_actionAdapter(StaticLinkAggregation_Screen
            adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.submitBtn_actionPerformed(e);
    }
}

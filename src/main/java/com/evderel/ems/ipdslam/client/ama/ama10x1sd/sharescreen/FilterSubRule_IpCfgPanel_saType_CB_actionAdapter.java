/*
 * Forwards each action event from the SA type combo box, wired in FilterSubRule_IpCfgPanel.jbInit,
 * to that panel's saType_CB_actionPerformed, passing the event unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterSubRule_IpCfgPanel_saType_CB_actionAdapter implements ActionListener {
    private FilterSubRule_IpCfgPanel adaptee;
    FilterSubRule_IpCfgPanel_saType_CB_actionAdapter(FilterSubRule_IpCfgPanel adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.saType_CB_actionPerformed(e);
    }
}

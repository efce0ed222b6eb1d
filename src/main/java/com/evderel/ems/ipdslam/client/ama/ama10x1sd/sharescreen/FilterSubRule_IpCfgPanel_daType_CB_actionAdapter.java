/*
 * Forwards each action event from the DA type combo box, wired in FilterSubRule_IpCfgPanel.jbInit,
 * to that panel's daType_CB_actionPerformed, passing the event unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterSubRule_IpCfgPanel_daType_CB_actionAdapter implements ActionListener {
    private FilterSubRule_IpCfgPanel adaptee;
    FilterSubRule_IpCfgPanel_daType_CB_actionAdapter(FilterSubRule_IpCfgPanel adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.daType_CB_actionPerformed(e);
    }
}

/*
 * Relays each ActionEvent, unaltered, to refreshBtn_actionPerformed on the PortChannelPfmc passed
 * to the constructor, which does all the handling. The adapter keeps no other state.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSLChannelPerf2_Screen_refreshBtn_actionAdapter implements
        ActionListener {
    private PortChannelPfmc adaptee;

    ADSLChannelPerf2_Screen_refreshBtn_actionAdapter(PortChannelPfmc adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}

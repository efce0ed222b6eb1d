/*
 * Delegates each action event to PortChannelPfmc.refreshBtn_actionPerformed; the adaptee type is
 * PortChannelPfmc even though the class name says ADSLChannelPerf2.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;

// 建立按扭监听
class ADSLChannelPerf2_Screen_refreshBtn_actionAdapter implements java.awt.event.ActionListener {
    private PortChannelPfmc adaptee;

    ADSLChannelPerf2_Screen_refreshBtn_actionAdapter(PortChannelPfmc adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}

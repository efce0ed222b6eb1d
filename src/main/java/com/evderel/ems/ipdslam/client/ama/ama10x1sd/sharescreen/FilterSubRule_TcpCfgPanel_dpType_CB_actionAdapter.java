/*
 * Forwards every action event it receives to dpType_CB_actionPerformed on the
 * FilterSubRule_TcpCfgPanel passed to its constructor, which registers it on dpType_CB.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterSubRule_TcpCfgPanel_dpType_CB_actionAdapter implements ActionListener {

    private FilterSubRule_TcpCfgPanel adaptee;

    FilterSubRule_TcpCfgPanel_dpType_CB_actionAdapter(FilterSubRule_TcpCfgPanel adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.dpType_CB_actionPerformed(e);
    }

}

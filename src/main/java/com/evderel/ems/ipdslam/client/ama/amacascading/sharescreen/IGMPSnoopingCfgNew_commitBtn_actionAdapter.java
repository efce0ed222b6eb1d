/*
 * Relays each action event it receives to IGMPSnoopingMgmt.commitBtn_actionPerformed unchanged,
 * holding only the screen reference given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;

class IGMPSnoopingCfgNew_commitBtn_actionAdapter
	implements java.awt.event.ActionListener
{
    
    IGMPSnoopingMgmt adaptee;

    IGMPSnoopingCfgNew_commitBtn_actionAdapter(IGMPSnoopingMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }
}

/*
 * Relays each action event to IGMPSnoopingMgmt.okBtn_actionPerformed unchanged, holding only the
 * screen reference given when it was built.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;

class IGMPSnoopingCfgNew_okBtn_actionAdapter
	implements java.awt.event.ActionListener
{
    
    IGMPSnoopingMgmt adaptee;

    IGMPSnoopingCfgNew_okBtn_actionAdapter(IGMPSnoopingMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.okBtn_actionPerformed(e);
    }
}

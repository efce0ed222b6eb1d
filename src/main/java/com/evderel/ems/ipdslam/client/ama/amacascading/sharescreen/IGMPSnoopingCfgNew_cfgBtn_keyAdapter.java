/*
 * Forwards each key press on the component it is registered on to
 * IGMPSnoopingMgmt.cfgBtn_keyPressed, passing the original event and adding no logic.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyEvent;

class IGMPSnoopingCfgNew_cfgBtn_keyAdapter
	extends java.awt.event.KeyAdapter
{
    
    private IGMPSnoopingMgmt adaptee;
    
    IGMPSnoopingCfgNew_cfgBtn_keyAdapter(IGMPSnoopingMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.cfgBtn_keyPressed(e);
    }
}

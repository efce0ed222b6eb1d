/*
 * Forwards key presses to IGMPSnoopingMgmt.okBtn_keyPressed; other key events do nothing, through
 * the empty KeyAdapter defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyEvent;

class IGMPSnoopingCfgNew_okBtn_keyAdapter
	extends java.awt.event.KeyAdapter
{
    
    private IGMPSnoopingMgmt adaptee;
    
    IGMPSnoopingCfgNew_okBtn_keyAdapter(IGMPSnoopingMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.okBtn_keyPressed(e);
    }
}

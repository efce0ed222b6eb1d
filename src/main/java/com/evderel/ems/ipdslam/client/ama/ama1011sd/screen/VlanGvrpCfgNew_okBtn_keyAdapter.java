/*
 * Sends only key presses on the OK button to VlanGvrpMgmt's okBtn_keyPressed; key releases and
 * typed characters are ignored here.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanGvrpCfgNew_okBtn_keyAdapter
    extends KeyAdapter
{
    private VlanGvrpMgmt adaptee;

    VlanGvrpCfgNew_okBtn_keyAdapter(VlanGvrpMgmt adaptee)
    {
	this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e)
    {
	adaptee.okBtn_keyPressed(e);
    }
}

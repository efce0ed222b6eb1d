/*
 * Passes key presses on the cancel button to VlanGvrpMgmt's cancelBtn_keyPressed; key releases and
 * typed characters are not passed on by this adapter.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanGvrpCfgNew_cancelBtn_keyAdapter
    extends KeyAdapter
{
    private VlanGvrpMgmt adaptee;

    VlanGvrpCfgNew_cancelBtn_keyAdapter(VlanGvrpMgmt adaptee)
    {
	this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e)
    {
	adaptee.cancelBtn_keyPressed(e);
    }
}

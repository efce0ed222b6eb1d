/*
 * Forwards key presses on the commit button to VlanGvrpMgmt's commitBtn_keyPressed; released and
 * typed keys keep KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanGvrpCfgNew_commitBtn_keyAdapter
    extends KeyAdapter
{
    private VlanGvrpMgmt adaptee;

    VlanGvrpCfgNew_commitBtn_keyAdapter(VlanGvrpMgmt adaptee)
    {
	this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e)
    {
	adaptee.commitBtn_keyPressed(e);
    }
}

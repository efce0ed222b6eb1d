/*
 * Forwards only key presses on the refresh button to VlanGvrpMgmt's RefreshBtn_keyPressed; the
 * other KeyAdapter callbacks stay empty and do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanGvrpCfgNew_RefreshBtn_keyAdapter
    extends KeyAdapter
{
    private VlanGvrpMgmt adaptee;

    VlanGvrpCfgNew_RefreshBtn_keyAdapter(VlanGvrpMgmt adaptee)
    {
	this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e)
    {
	adaptee.RefreshBtn_keyPressed(e);
    }
}

/*
 * Routes key presses on the configure button to VlanGvrpMgmt's cfgBtn_keyPressed; all other key
 * events do nothing here.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanGvrpCfgNew_cfgBtn_keyAdapter
    extends KeyAdapter
{
    private VlanGvrpMgmt adaptee;

    VlanGvrpCfgNew_cfgBtn_keyAdapter(VlanGvrpMgmt adaptee)
    {
	this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e)
    {
	adaptee.cfgBtn_keyPressed(e);
    }
}

/*
 * Delegates the configure button's action event to VlanGvrpMgmt's cfgBtn_actionPerformed, without
 * reading or changing the event on the way through to the screen.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanGvrpCfgNew_cfgBtn_actionAdapter
    implements ActionListener
{
    VlanGvrpMgmt adaptee;
    VlanGvrpCfgNew_cfgBtn_actionAdapter(VlanGvrpMgmt adaptee)
    {
	this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
	adaptee.cfgBtn_actionPerformed(e);
    }
}

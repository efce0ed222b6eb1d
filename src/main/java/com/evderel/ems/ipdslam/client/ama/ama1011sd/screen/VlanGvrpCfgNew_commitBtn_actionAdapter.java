/*
 * Hands the commit button's action event to VlanGvrpMgmt's commitBtn_actionPerformed, leaving all
 * of that button's behaviour to the screen class.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanGvrpCfgNew_commitBtn_actionAdapter
    implements ActionListener
{
    VlanGvrpMgmt adaptee;
    VlanGvrpCfgNew_commitBtn_actionAdapter(VlanGvrpMgmt adaptee)
    {
	this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
	adaptee.commitBtn_actionPerformed(e);
    }
}

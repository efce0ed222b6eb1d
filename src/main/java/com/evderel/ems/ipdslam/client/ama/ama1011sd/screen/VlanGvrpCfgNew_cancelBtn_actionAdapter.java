/*
 * Sends the cancel button's action event to VlanGvrpMgmt's cancelBtn_actionPerformed, so the
 * handling of that button lives entirely on that screen.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanGvrpCfgNew_cancelBtn_actionAdapter
    implements ActionListener
{
    VlanGvrpMgmt adaptee;
    VlanGvrpCfgNew_cancelBtn_actionAdapter(VlanGvrpMgmt adaptee)
    {
	this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
	adaptee.cancelBtn_actionPerformed(e);
    }
}

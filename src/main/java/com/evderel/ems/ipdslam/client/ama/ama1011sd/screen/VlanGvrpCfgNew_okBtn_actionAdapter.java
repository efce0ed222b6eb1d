/*
 * Passes the OK button's action event directly to VlanGvrpMgmt's okBtn_actionPerformed, with all
 * of that button's logic held on the screen.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanGvrpCfgNew_okBtn_actionAdapter
    implements ActionListener
{
    VlanGvrpMgmt adaptee;
    VlanGvrpCfgNew_okBtn_actionAdapter(VlanGvrpMgmt adaptee)
    {
	this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
	adaptee.okBtn_actionPerformed(e);
    }
}

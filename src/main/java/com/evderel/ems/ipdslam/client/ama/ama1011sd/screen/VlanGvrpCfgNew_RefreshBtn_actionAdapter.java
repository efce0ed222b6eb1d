/*
 * Relays the refresh button's action event to VlanGvrpMgmt's RefreshBtn_actionPerformed, keeping
 * the screen's capitalised method name unchanged, as it appears on VlanGvrpMgmt.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanGvrpCfgNew_RefreshBtn_actionAdapter
    implements ActionListener
{
    VlanGvrpMgmt adaptee;
    VlanGvrpCfgNew_RefreshBtn_actionAdapter(VlanGvrpMgmt adaptee)
    {
	this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
	adaptee.RefreshBtn_actionPerformed(e);
    }
}

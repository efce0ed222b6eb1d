/*
 * Reports only resize events of the configuration dialog to VlanGvrpMgmt's
 * cfgDlg_componentResized; moves, shows and hides are not forwarded to the screen.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class VlanGvrpCfgNew_cfgDlg_componentAdapter
    extends ComponentAdapter
{
    VlanGvrpMgmt adaptee;

    VlanGvrpCfgNew_cfgDlg_componentAdapter(VlanGvrpMgmt adaptee)
    {
	this.adaptee = adaptee;
    }
    public void componentResized(ComponentEvent e)
    {
	adaptee.cfgDlg_componentResized(e);
    }
}

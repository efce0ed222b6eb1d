/*
 * Forwards every mouse click on the table, single or double, to VlanGvrpMgmt's
 * JTableDoubleClicked; the adapter itself does no click-count check.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class VlanGvrpCfgNewTable_mouseAdapter
    extends MouseAdapter
{
    VlanGvrpMgmt adaptee;
    VlanGvrpCfgNewTable_mouseAdapter(VlanGvrpMgmt adaptee)
    {
	this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e)
    {
	adaptee.JTableDoubleClicked(e);
    }
}

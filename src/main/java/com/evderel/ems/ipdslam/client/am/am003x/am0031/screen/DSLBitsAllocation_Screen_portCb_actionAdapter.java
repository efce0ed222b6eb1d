/*
 * Sends each action event from portCb, unchanged, to
 * DSLBitsAllocation_Screen.portCb_actionPerformed, so the screen method alone decides what a port
 * choice does.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DSLBitsAllocation_Screen_portCb_actionAdapter implements ActionListener
{
    DSLBitsAllocation_Screen adaptee;
    DSLBitsAllocation_Screen_portCb_actionAdapter(DSLBitsAllocation_Screen adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.portCb_actionPerformed(e);
    }
}

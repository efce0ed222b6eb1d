/*
 * Routes every action event fired by jButton2 to DSLBitsAllocation_Screen unchanged. The
 * constructor does not check the screen, so a null one fails only at the first event.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DSLBitsAllocation_Screen_jButton2_actionAdapter implements ActionListener
{
    DSLBitsAllocation_Screen adaptee;
    DSLBitsAllocation_Screen_jButton2_actionAdapter(DSLBitsAllocation_Screen adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButton2_actionPerformed(e);
    }
}

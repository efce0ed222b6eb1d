/*
 * Hands each jButton3 action event, exactly as received, to the screen's jButton3_actionPerformed.
 * The adapter keeps only the screen reference it was built with.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DSLBitsAllocation_Screen_jButton3_actionAdapter implements ActionListener
{
    DSLBitsAllocation_Screen adaptee;
    DSLBitsAllocation_Screen_jButton3_actionAdapter(DSLBitsAllocation_Screen adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButton3_actionPerformed(e);
    }
}

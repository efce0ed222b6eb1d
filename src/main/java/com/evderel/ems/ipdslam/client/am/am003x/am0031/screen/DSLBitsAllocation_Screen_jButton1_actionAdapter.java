/*
 * Passes each action event from jButton1 straight to the screen's jButton1_actionPerformed without
 * adding logic, so any change in behaviour belongs in that screen method.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DSLBitsAllocation_Screen_jButton1_actionAdapter implements ActionListener
{
    DSLBitsAllocation_Screen adaptee;
    DSLBitsAllocation_Screen_jButton1_actionAdapter(DSLBitsAllocation_Screen adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButton1_actionPerformed(e);
    }
}

/*
 * Forwards actions from jComboBox1 to DSLBitsAllocation_Screen.jComboBox1_actionPerformed. It
 * filters none of them, so every event the source fires reaches that handler.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DSLBitsAllocation_Screen_jComboBox1_actionAdapter implements ActionListener
{
    private DSLBitsAllocation_Screen adaptee;
    DSLBitsAllocation_Screen_jComboBox1_actionAdapter(DSLBitsAllocation_Screen adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.jComboBox1_actionPerformed(e);
    }
}

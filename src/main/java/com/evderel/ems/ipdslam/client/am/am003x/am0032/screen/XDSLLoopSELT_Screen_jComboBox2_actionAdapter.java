/*
 * Forwards action events from the slot combo box to the screen, which resets its progress bar
 * whenever the slot selection changes.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class XDSLLoopSELT_Screen_jComboBox2_actionAdapter implements ActionListener
{
    private XDSLLoopSELT_Screen adaptee;

    XDSLLoopSELT_Screen_jComboBox2_actionAdapter(XDSLLoopSELT_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed (ActionEvent e)
    {
        adaptee.jComboBox2_actionPerformed(e);
    }
}

/*
 * Forwards action events from the port selector of XDSLLoopSELT_Screen to
 * jComboBox3_actionPerformed, which resets the screen's progress bar to zero.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class XDSLLoopSELT_Screen_jComboBox3_actionAdapter implements ActionListener
{
    private XDSLLoopSELT_Screen adaptee;

    XDSLLoopSELT_Screen_jComboBox3_actionAdapter(XDSLLoopSELT_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jComboBox3_actionPerformed(e);
    }
}

/*
 * Forwards Export button clicks to the screen's jButton2_actionPerformed, which fills the export
 * dialog with the current table and opens it.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RADIUStatistics_Screen_jButton2_actionAdapter implements ActionListener
{
    RADIUStatistics_Screen adaptee;

    RADIUStatistics_Screen_jButton2_actionAdapter(RADIUStatistics_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButton2_actionPerformed(e);
    }
}

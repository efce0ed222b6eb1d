/*
 * Forwards Refresh button clicks to the screen's jButton3_actionPerformed, which restarts the
 * statistics query for the selected slot and port.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RADIUStatistics_Screen_jButton3_actionAdapter implements ActionListener
{
    RADIUStatistics_Screen adaptee;

    RADIUStatistics_Screen_jButton3_actionAdapter(RADIUStatistics_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButton3_actionPerformed(e);
    }
}

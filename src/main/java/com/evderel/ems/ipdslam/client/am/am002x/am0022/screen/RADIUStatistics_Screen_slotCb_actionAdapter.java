/*
 * Forwards slot combo box changes to slotCb_actionPerformed, which only records the selected slot
 * number without starting a query.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RADIUStatistics_Screen_slotCb_actionAdapter implements ActionListener
{
    RADIUStatistics_Screen adaptee;

    RADIUStatistics_Screen_slotCb_actionAdapter(RADIUStatistics_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.slotCb_actionPerformed(e);
    }
}

/*
 * Forwards slot combo changes to slotCb_actionPerformed; registered in jbInit, it only records the
 * 1-based slot number without starting any query.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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

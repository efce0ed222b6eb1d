/*
 * Passes every action event from the scheduling screen's refresh button to
 * SchedulingSetting_Screen.refreshBtn_actionPerformed, holding only that screen as state.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SchedulingSetting_Screen_refreshBtn_actionAdapter implements ActionListener
{
    private SchedulingSetting_Screen adaptee;

    SchedulingSetting_Screen_refreshBtn_actionAdapter(SchedulingSetting_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.refreshBtn_actionPerformed(e);
    }
}

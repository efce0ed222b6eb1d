/*
 * Passes the refresh button's action event unchanged to
 * TrunkPortSetting_Screen.refreshBtn_actionPerformed, so the handler code stays in the screen and
 * this listener holds only the screen reference.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TrunkPortSetting_Screen_refreshBtn_actionAdapter implements ActionListener
{
    private TrunkPortSetting_Screen adaptee;

    TrunkPortSetting_Screen_refreshBtn_actionAdapter(TrunkPortSetting_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.refreshBtn_actionPerformed(e);
    }
}

/*
 * Passes the commit button's action event unchanged to
 * TrunkPortSetting_Screen.commitBtn_actionPerformed, so the handler code stays in the screen and
 * this listener holds only the screen reference.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TrunkPortSetting_Screen_commitBtn_actionAdapter implements ActionListener
{
    private TrunkPortSetting_Screen adaptee;

    TrunkPortSetting_Screen_commitBtn_actionAdapter(TrunkPortSetting_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.commitBtn_actionPerformed(e);
    }
}

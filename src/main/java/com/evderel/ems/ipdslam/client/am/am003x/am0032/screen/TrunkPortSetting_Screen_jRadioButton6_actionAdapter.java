/*
 * Passes jRadioButton6's action event unchanged to
 * TrunkPortSetting_Screen.jRadioButton6_actionPerformed, so the handler code stays in the screen
 * and this listener holds only the screen reference.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TrunkPortSetting_Screen_jRadioButton6_actionAdapter implements ActionListener
{
    private TrunkPortSetting_Screen adaptee;

    TrunkPortSetting_Screen_jRadioButton6_actionAdapter(TrunkPortSetting_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jRadioButton6_actionPerformed(e);
    }
}

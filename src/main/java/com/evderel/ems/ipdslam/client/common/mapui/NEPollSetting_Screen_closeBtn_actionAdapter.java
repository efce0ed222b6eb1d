/*
 * Relays each action event to the adaptee screen's closeBtn_actionPerformed, which hides the
 * window holding the screen.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NEPollSetting_Screen_closeBtn_actionAdapter implements ActionListener
{
    NEPollSetting_Screen adaptee;

    NEPollSetting_Screen_closeBtn_actionAdapter(NEPollSetting_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.closeBtn_actionPerformed(e);
    }
}

/*
 * Relays each action event to the adaptee screen's okBtn_actionPerformed, which saves the poll
 * interval and reports the result.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NEPollSetting_Screen_okBtn_actionAdapter implements ActionListener
{
    NEPollSetting_Screen adaptee;

    NEPollSetting_Screen_okBtn_actionAdapter(NEPollSetting_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.okBtn_actionPerformed(e);
    }
}

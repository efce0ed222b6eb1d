/*
 * Hands each action event to PowerManagementScreen.refreshBtn_actionPerformed on the screen given
 * at construction, with the event unchanged, so this listener keeps no logic or state.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PowerManagementScreen_refreshBtn_actionAdapter implements ActionListener
{
    private PowerManagementScreen  adaptee;
    PowerManagementScreen_refreshBtn_actionAdapter(PowerManagementScreen  adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.refreshBtn_actionPerformed(e);
    }
}

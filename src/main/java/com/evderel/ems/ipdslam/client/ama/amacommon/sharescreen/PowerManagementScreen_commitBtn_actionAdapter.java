/*
 * Passes every action event it receives to PowerManagementScreen.commitBtn_actionPerformed with
 * the event unchanged, so the handling logic lives in the screen class.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PowerManagementScreen_commitBtn_actionAdapter implements ActionListener
{
    private PowerManagementScreen  adaptee;
    PowerManagementScreen_commitBtn_actionAdapter(PowerManagementScreen  adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.commitBtn_actionPerformed(e);
    }
}

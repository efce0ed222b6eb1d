/*
 * Hands each action event to PowerManagementScreen.forceBtn_actionPerformed on the screen given at
 * construction, unchanged, so this listener holds no logic or state of its own.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PowerManagementScreen_forceBtn_actionAdapter implements ActionListener
{
    private PowerManagementScreen  adaptee;
    PowerManagementScreen_forceBtn_actionAdapter(PowerManagementScreen  adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.forceBtn_actionPerformed(e);
    }
}

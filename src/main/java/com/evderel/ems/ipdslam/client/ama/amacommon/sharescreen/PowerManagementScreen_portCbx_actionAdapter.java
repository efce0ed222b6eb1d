/*
 * Hands each action event to PowerManagementScreen.portCbx_actionPerformed with the event
 * unchanged, so whatever reacts to the combo box's change happens in the screen class.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PowerManagementScreen_portCbx_actionAdapter implements ActionListener
{
    private PowerManagementScreen  adaptee;
    PowerManagementScreen_portCbx_actionAdapter(PowerManagementScreen  adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.portCbx_actionPerformed(e);
    }
}

/*
 * Passes each action event to the AlarmSensor_Screen given at construction by calling its
 * refreshBtn_actionPerformed, which starts a new SNMP query thread.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmSensor_Screen_refreshBtn_actionAdapter implements ActionListener
{
    private AlarmSensor_Screen adaptee;

    AlarmSensor_Screen_refreshBtn_actionAdapter(AlarmSensor_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.refreshBtn_actionPerformed(e);
    }
}

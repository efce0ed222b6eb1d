/*
 * Routes action events from the component it is added to into
 * AlarmSensor_Screen.refreshBtn_actionPerformed, which starts a new query thread.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;

class AlarmSensor_Screen_refreshBtn_actionAdapter implements java.awt.event.ActionListener {
    private AlarmSensor_Screen adaptee;

    AlarmSensor_Screen_refreshBtn_actionAdapter(AlarmSensor_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}

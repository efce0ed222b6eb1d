/*
 * Relays each action event from the start-poll button unchanged to the xDSLPortPerfChart_Screen
 * given at construction, through its startPollBtn_actionPerformed method; no state is kept here.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Port_ADSLPerfChart_Screen_startPollBtn_actionAdapter implements ActionListener{
    xDSLPortPerfChart_Screen adaptee;

    Port_ADSLPerfChart_Screen_startPollBtn_actionAdapter(xDSLPortPerfChart_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.startPollBtn_actionPerformed(e);
    }
}

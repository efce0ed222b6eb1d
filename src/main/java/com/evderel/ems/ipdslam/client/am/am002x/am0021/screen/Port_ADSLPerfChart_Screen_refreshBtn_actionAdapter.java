/*
 * Relays each refresh-button action event unchanged to the xDSLPortPerfChart_Screen given at
 * construction, by calling its refreshBtn_actionPerformed method; nothing else is kept or done
 * here.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class  Port_ADSLPerfChart_Screen_refreshBtn_actionAdapter implements ActionListener{
    xDSLPortPerfChart_Screen adaptee;

    Port_ADSLPerfChart_Screen_refreshBtn_actionAdapter(xDSLPortPerfChart_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}

/*
 * Sends each action event from the export button to
 * PortTrunkPortPM_Screen.exportBtn_actionPerformed with the event unchanged, so the handling stays
 * in the screen itself.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortTrunkPortPM_Screen_exportBtn_actionAdapter implements ActionListener{
    PortTrunkPortPM_Screen adaptee;

    PortTrunkPortPM_Screen_exportBtn_actionAdapter(PortTrunkPortPM_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.exportBtn_actionPerformed(e);
    }
}

/*
 * Passes each action event, unchanged, to exportBtn_actionPerformed on the PortDSLHistoryPM_Screen
 * given at construction; its adaptee field is package-visible.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

class PortDSLHistoryPM_Screen_exportBtn_actionAdapter implements java.awt.event.ActionListener {
    PortDSLHistoryPM_Screen adaptee;

    PortDSLHistoryPM_Screen_exportBtn_actionAdapter(PortDSLHistoryPM_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.exportBtn_actionPerformed(e);
    }
}

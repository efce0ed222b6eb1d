/*
 * Passes each action event, unchanged, to graphBtn_actionPerformed on the PortDSLHistoryPM_Screen
 * given at construction; its adaptee field is package-visible.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

class PortDSLHistoryPM_Screen_graphBtn_actionAdapter implements java.awt.event.ActionListener {
    PortDSLHistoryPM_Screen adaptee;

    PortDSLHistoryPM_Screen_graphBtn_actionAdapter(PortDSLHistoryPM_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.graphBtn_actionPerformed(e);
    }
}

/*
 * Holds the RSTPStatus_Screen passed at construction and calls its exportBtn_actionPerformed with
 * each event as received, adding no checks or state of its own.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

/**
 * Forwards the action events of exportBtn to RSTPStatus_Screen.
 */
class RSTPStatus_Screen_exportBtn_actionAdapter implements java.awt.event.ActionListener {
    private RSTPStatus_Screen adaptee;

    RSTPStatus_Screen_exportBtn_actionAdapter(RSTPStatus_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.exportBtn_actionPerformed(e);
    }
}

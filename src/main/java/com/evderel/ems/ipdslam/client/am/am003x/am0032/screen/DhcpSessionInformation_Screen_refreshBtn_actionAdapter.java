/*
 * Gives the screen's refresh-button click to a plain method. The adapter keeps the screen passed
 * to its constructor and calls its refreshBtn_actionPerformed with each event, unchanged.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

/**
 * Forwards the action events of refreshBtn to DhcpSessionInformation_Screen.
 */
class DhcpSessionInformation_Screen_refreshBtn_actionAdapter implements java.awt.event.ActionListener {
    private DhcpSessionInformation_Screen adaptee;

    DhcpSessionInformation_Screen_refreshBtn_actionAdapter(DhcpSessionInformation_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}

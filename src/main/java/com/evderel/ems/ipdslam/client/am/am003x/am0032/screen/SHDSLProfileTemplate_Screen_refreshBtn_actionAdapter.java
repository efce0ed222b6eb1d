/*
 * The screen reference is fixed at construction, and each ActionEvent is handed over unchanged to
 * refreshBtn_actionPerformed. The adapter keeps no other state.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

/**
 * Forwards the action events of refreshBtn to SHDSLProfileTemplate_Screen.
 */
class SHDSLProfileTemplate_Screen_refreshBtn_actionAdapter implements java.awt.event.ActionListener {
    private SHDSLProfileTemplate_Screen adaptee;

    SHDSLProfileTemplate_Screen_refreshBtn_actionAdapter(SHDSLProfileTemplate_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}

/*
 * The screen reference is fixed at construction, and each ChangeEvent is handed over unchanged to
 * jTabbedPane1_stateChanged. The adapter keeps no other state.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

/**
 * Forwards the state changes of jTabbedPane1 to SHDSLProfileTemplate_Screen.
 */
class SHDSLProfileTemplate_Screen_jTabbedPane1_changeAdapter implements javax.swing.event.ChangeListener {
    private SHDSLProfileTemplate_Screen adaptee;

    SHDSLProfileTemplate_Screen_jTabbedPane1_changeAdapter(SHDSLProfileTemplate_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void stateChanged(javax.swing.event.ChangeEvent e) {
        adaptee.jTabbedPane1_stateChanged(e);
    }
}

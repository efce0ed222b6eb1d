/*
 * Relays every ChangeEvent it receives to jTabbedPane1_stateChanged on the VLANProfileList_Screen
 * given at construction, so the reaction to the change lives in that screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class VLANProfileList_Screen_jTabbedPane1_changeAdapter
    implements ChangeListener {
    private VLANProfileList_Screen adaptee;
    VLANProfileList_Screen_jTabbedPane1_changeAdapter(
        VLANProfileList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * The event is handed over unchanged, so the screen can read its source to learn which
     * component changed.
     */
    public void stateChanged(ChangeEvent e) {
        adaptee.jTabbedPane1_stateChanged(e);
    }
}

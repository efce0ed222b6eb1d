/*
 * Relays every ChangeEvent it receives to jTabbedPane1_stateChanged on the
 * VLANProfileTemplate_Screen given at construction, so the reaction to the change lives in that
 * screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class VLANProfileTemplate_Screen_jTabbedPane1_changeAdapter
    implements ChangeListener {
    private VLANProfileTemplate_Screen adaptee;
    VLANProfileTemplate_Screen_jTabbedPane1_changeAdapter(VLANProfileTemplate_Screen adaptee){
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

/*
 * Forwards each change event to the screen's jTabbedPane1_stateChanged method, so it can be
 * registered as a ChangeListener wherever the screen adds it.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class VLANProfileTemplate_Screen_jTabbedPane1_changeAdapter implements ChangeListener {
    private VLANProfileTemplate_Screen adaptee;

    VLANProfileTemplate_Screen_jTabbedPane1_changeAdapter(final VLANProfileTemplate_Screen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Called on every state change reported by the source, and passes the event straight through.
     */
    public void stateChanged(final ChangeEvent e) {
        this.adaptee.jTabbedPane1_stateChanged(e);
    }
}

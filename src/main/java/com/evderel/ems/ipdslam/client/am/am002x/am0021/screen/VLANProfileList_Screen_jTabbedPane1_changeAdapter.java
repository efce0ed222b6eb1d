/*
 * Forwards each Swing change event unchanged to jTabbedPane1_stateChanged on the
 * VLANProfileList_Screen given at construction, so the screen reacts whenever the listened
 * component reports a state change.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class VLANProfileList_Screen_jTabbedPane1_changeAdapter implements ChangeListener {
    private VLANProfileList_Screen adaptee;
    VLANProfileList_Screen_jTabbedPane1_changeAdapter(VLANProfileList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void stateChanged(ChangeEvent e) {
        adaptee.jTabbedPane1_stateChanged(e);
    }
}

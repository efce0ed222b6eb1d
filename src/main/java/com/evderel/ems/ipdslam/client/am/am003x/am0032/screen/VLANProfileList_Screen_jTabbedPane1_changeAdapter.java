/*
 * Implements Swing's ChangeListener by passing each ChangeEvent, unchanged, to
 * jTabbedPane1_stateChanged on the VLANProfileList_Screen held since construction. The screen does
 * all the handling.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * <p>Title: VLANProfileList_Screen_jTabbedPane1_changeAdapter</p>
 */
class VLANProfileList_Screen_jTabbedPane1_changeAdapter implements ChangeListener {

    private VLANProfileList_Screen adaptee;
    VLANProfileList_Screen_jTabbedPane1_changeAdapter(VLANProfileList_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void stateChanged(ChangeEvent e) {
        adaptee.jTabbedPane1_stateChanged(e);
    }
}

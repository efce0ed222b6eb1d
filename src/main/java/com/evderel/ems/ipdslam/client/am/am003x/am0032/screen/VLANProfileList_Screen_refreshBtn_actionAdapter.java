/*
 * Passes each action event it receives, unchanged, to refreshBtn_actionPerformed on the
 * VLANProfileList_Screen given at construction. The screen method does the work.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>Description: VLANProfileList_Screen_refreshBtn_actionAdapter
 * of VLANProfileList_Screen</p>
 */
class VLANProfileList_Screen_refreshBtn_actionAdapter implements ActionListener {
    /**
     * Set once by the constructor and never checked. If it is null, each incoming event throws
     * NullPointerException.
     */
    private VLANProfileList_Screen adaptee;

    VLANProfileList_Screen_refreshBtn_actionAdapter(VLANProfileList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {

        adaptee.refreshBtn_actionPerformed(e);
    }
}

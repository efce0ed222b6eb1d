/*
 * Passes each action event it receives, unchanged, to commitBtn_actionPerformed on the
 * VLANProfileList_Screen given at construction. The handling itself lives in that screen method.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>Title: VLANProfileList_Screen_commitBtn_actionAdapter</p>
 */
class VLANProfileList_Screen_commitBtn_actionAdapter  implements ActionListener {
    private VLANProfileList_Screen adaptee;

    VLANProfileList_Screen_commitBtn_actionAdapter(VLANProfileList_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }
}

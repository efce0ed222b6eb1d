/*
 * Forwards each action event this listener receives, unchanged, to
 * AlarmProfileScreen.commitBtn_actionPerformed, so the handling logic stays on the screen class.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmProfile_Screen_commitBtn_actionAdapter implements ActionListener {
    private AlarmProfileScreen adaptee;
    AlarmProfile_Screen_commitBtn_actionAdapter(AlarmProfileScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }
}

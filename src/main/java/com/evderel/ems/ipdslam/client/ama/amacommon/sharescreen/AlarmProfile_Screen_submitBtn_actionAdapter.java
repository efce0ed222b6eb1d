/*
 * Forwards each action event it receives to AlarmProfileScreen.submitBtn_actionPerformed, using
 * the screen passed to its constructor as the only target.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmProfile_Screen_submitBtn_actionAdapter implements ActionListener {
    private AlarmProfileScreen adaptee;
    AlarmProfile_Screen_submitBtn_actionAdapter(AlarmProfileScreen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.submitBtn_actionPerformed(e);
    }
}

/*
 * Forwards each Commit button action event to the screen's commitBtn_actionPerformed, which runs a
 * commit through a short-lived CommitDialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TimeServer_Screen_commitBtn_actionAdapter implements ActionListener {
    private TimeServer_Screen adaptee;

    TimeServer_Screen_commitBtn_actionAdapter(TimeServer_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }
}

/*
 * Forwards each action event from the Commit button to the screen's commitBtn_actionPerformed,
 * which opens and runs the commit dialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MacAging_Screen_commitBtn_actionAdapter implements ActionListener {
    private MacAging_Screen adaptee;

    MacAging_Screen_commitBtn_actionAdapter(MacAging_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }
}

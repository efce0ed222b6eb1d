/*
 * Passes clicks on the Reset NE button to ResetNE_Screen.jButton1_actionPerformed, which opens a
 * ResetNEDialog and runs its confirm-and-reset flow.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetNE_Screen_jButton1_actionAdapter implements ActionListener {
    private ResetNE_Screen adaptee;

    ResetNE_Screen_jButton1_actionAdapter(ResetNE_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jButton1_actionPerformed(e);
    }
}

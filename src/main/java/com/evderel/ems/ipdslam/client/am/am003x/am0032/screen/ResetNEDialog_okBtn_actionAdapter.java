/*
 * Action listener for the reset dialog's OK button; each click is passed to
 * ResetNEDialog.okBtn_actionPerformed, which stops the threads and disposes the dialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetNEDialog_okBtn_actionAdapter implements ActionListener {
    private ResetNEDialog adaptee;
    ResetNEDialog_okBtn_actionAdapter(ResetNEDialog adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.okBtn_actionPerformed(e);
    }
}

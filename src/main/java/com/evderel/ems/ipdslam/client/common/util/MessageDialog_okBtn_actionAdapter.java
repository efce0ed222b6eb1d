/*
 * Passes each click of the dialog's OK button to MessageDialog.okBtn_actionPerformed, which hides
 * the dialog without disposing it.
 */
package com.evderel.ems.ipdslam.client.common.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MessageDialog_okBtn_actionAdapter implements ActionListener {
    MessageDialog adaptee;
    MessageDialog_okBtn_actionAdapter(MessageDialog adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.okBtn_actionPerformed(e);
    }
}

/*
 * Routes each action event of the submit button, such as a click, to
 * TFTP_Screen.submitBtn_actionPerformed, where the screen handles it.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TFTP_Screen_submitBtn_actionAdapter implements ActionListener {
    private TFTP_Screen adaptee;

    TFTP_Screen_submitBtn_actionAdapter(TFTP_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.submitBtn_actionPerformed(e);
    }
}

/*
 * Forwards each action event it receives to the adaptee's submitBtn_actionPerformed, so the
 * RSTP_Screen handler stays a plain method rather than the screen implementing ActionListener.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RSTP_Screen_submitBtn_actionAdapter implements java.awt.event.ActionListener {
    private RSTP_Screen adaptee;

    RSTP_Screen_submitBtn_actionAdapter(RSTP_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.submitBtn_actionPerformed(e);
    }
}

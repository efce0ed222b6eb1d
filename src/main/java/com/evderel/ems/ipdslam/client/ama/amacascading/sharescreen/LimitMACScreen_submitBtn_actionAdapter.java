/*
 * Passes every action event it receives, unchanged, to submitBtn_actionPerformed of the
 * LimitMACScreen stored at construction, and keeps no other state.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LimitMACScreen_submitBtn_actionAdapter implements ActionListener {
    private LimitMACScreen adaptee;
    LimitMACScreen_submitBtn_actionAdapter(LimitMACScreen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.submitBtn_actionPerformed(e);
    }
}

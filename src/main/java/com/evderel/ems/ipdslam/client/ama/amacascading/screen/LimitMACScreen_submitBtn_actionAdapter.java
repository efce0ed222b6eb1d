/*
 * Routes action events from the LimitMACScreen submit button to submitBtn_actionPerformed on the
 * screen given at construction, holding no other state.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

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

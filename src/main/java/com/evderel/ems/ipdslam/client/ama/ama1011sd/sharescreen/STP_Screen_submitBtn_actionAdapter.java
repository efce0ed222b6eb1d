/*
 * Delegates each action event to STP_Screen's submitBtn handler, so one screen instance handles
 * all its button logic.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;

class STP_Screen_submitBtn_actionAdapter implements java.awt.event.ActionListener {
    /**
     * Assigned only in the constructor; a null here fails on the first event.
     */
    private STP_Screen adaptee;
    STP_Screen_submitBtn_actionAdapter(STP_Screen adaptee) {
        this.adaptee = adaptee;
    }
    @Override
	public void actionPerformed(ActionEvent e) {
        adaptee.submitBtn_actionPerformed(e);
    }
}

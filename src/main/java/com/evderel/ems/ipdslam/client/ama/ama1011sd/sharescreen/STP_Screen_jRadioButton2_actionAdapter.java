/*
 * Sends every action event this listener receives straight to STP_Screen's jRadioButton2 handler,
 * passing the event object through as is.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;

class STP_Screen_jRadioButton2_actionAdapter implements java.awt.event.ActionListener {
    /**
     * Fixed by the constructor; the target handler cannot change later.
     */
    private STP_Screen adaptee;
    STP_Screen_jRadioButton2_actionAdapter(STP_Screen adaptee) {
        this.adaptee = adaptee;
    }
    @Override
	public void actionPerformed(ActionEvent e) {
        adaptee.jRadioButton2_actionPerformed(e);
    }
}

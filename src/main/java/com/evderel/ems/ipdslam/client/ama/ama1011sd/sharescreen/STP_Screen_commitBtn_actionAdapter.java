/*
 * Hands each action event, unchanged, to STP_Screen's commitBtn handler, so the screen needs no
 * ActionListener of its own.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;

class STP_Screen_commitBtn_actionAdapter implements java.awt.event.ActionListener {
    /**
     * Assigned only in the constructor; a null here fails on the first event.
     */
    private STP_Screen adaptee;
    STP_Screen_commitBtn_actionAdapter(STP_Screen adaptee) {
        this.adaptee = adaptee;
    }
    @Override
	public void actionPerformed(ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }
}

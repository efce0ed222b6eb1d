/*
 * Passes each action event, unchanged, to commitBtn_actionPerformed of the TFTP_Screen stored at
 * construction; a null adaptee makes every event throw.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TFTP_Screen_commitBtn_actionAdapter implements ActionListener {
    private TFTP_Screen adaptee;

    TFTP_Screen_commitBtn_actionAdapter(TFTP_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }
}

/*
 * Listener for the Delete button: keeps the screen given at construction and forwards each action
 * event to its deleteBtn_actionPerformed handler.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SNTP_Protocol_Screen_deleteBtn_actionAdapter implements ActionListener {
    private SNTP_Protocol_Screen adaptee;

    SNTP_Protocol_Screen_deleteBtn_actionAdapter(SNTP_Protocol_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.deleteBtn_actionPerformed(e);
    }
}

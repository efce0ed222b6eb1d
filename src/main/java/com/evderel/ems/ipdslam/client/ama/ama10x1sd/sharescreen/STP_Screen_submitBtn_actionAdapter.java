/*
 * Action listener that keeps an STP_Screen given at construction and forwards each action event to
 * its submitBtn_actionPerformed method.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class STP_Screen_submitBtn_actionAdapter implements ActionListener {
    private STP_Screen adaptee;

    STP_Screen_submitBtn_actionAdapter(STP_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.submitBtn_actionPerformed(e);
    }
}

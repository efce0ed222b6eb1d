/*
 * Forwards every action event from the OK button to the screen passed in, whose
 * okBtn_actionPerformed validates and sends the new mapping.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterMapping_Screen_okBtn_actionAdapter implements ActionListener {
    private FilterMapping_Screen adaptee;

    FilterMapping_Screen_okBtn_actionAdapter(FilterMapping_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.okBtn_actionPerformed(e);
    }
}

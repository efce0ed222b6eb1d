/*
 * Forwards every action event from the Cancel button to the screen passed in, whose
 * cancelBtn_actionPerformed hides the dialog without sending anything.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterMapping_Screen_cancelBtn_actionAdapter implements ActionListener {
    private FilterMapping_Screen adaptee;

    FilterMapping_Screen_cancelBtn_actionAdapter(FilterMapping_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.cancelBtn_actionPerformed(e);
    }
}

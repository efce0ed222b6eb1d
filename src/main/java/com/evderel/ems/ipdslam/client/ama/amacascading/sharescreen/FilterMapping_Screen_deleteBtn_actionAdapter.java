/*
 * Forwards every action event from the Delete button to the screen passed in, whose
 * deleteBtn_actionPerformed asks for confirmation and sends the delete.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterMapping_Screen_deleteBtn_actionAdapter implements ActionListener {
    private FilterMapping_Screen adaptee;

    FilterMapping_Screen_deleteBtn_actionAdapter(FilterMapping_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.deleteBtn_actionPerformed(e);
    }
}

/*
 * Forwards every action event from the Add button to the screen passed in, whose
 * addBtn_actionPerformed clears, refills and opens the mapping dialog.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterMapping_Screen_addBtn_actionAdapter implements ActionListener {
    private FilterMapping_Screen adaptee;

    FilterMapping_Screen_addBtn_actionAdapter(FilterMapping_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.addBtn_actionPerformed(e);
    }
}

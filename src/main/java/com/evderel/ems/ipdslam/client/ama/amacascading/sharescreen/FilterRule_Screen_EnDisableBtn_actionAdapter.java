/*
 * Forwards every action event it receives to the EnDisableBtn_actionPerformed method of the
 * FilterRule_Screen instance given to its constructor, keeping no other state.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterRule_Screen_EnDisableBtn_actionAdapter implements ActionListener {
    private FilterRule_Screen adaptee;

    FilterRule_Screen_EnDisableBtn_actionAdapter(FilterRule_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.EnDisableBtn_actionPerformed(e);
    }
}

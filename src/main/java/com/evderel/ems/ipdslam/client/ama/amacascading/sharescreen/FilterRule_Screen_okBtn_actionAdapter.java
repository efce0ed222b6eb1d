/*
 * Relays each ActionEvent it receives, unchanged, to okBtn_actionPerformed of the
 * FilterRule_Screen given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterRule_Screen_okBtn_actionAdapter implements ActionListener {
    private FilterRule_Screen adaptee;

    FilterRule_Screen_okBtn_actionAdapter(FilterRule_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.okBtn_actionPerformed(e);
    }
}

/*
 * Passes focus-gained events to FilterRule_Screen.jTable1_focusGained; focus-lost events fall to
 * FocusAdapter's empty method and are dropped.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FilterRule_Screen_jTable1_focusAdapter extends FocusAdapter {
    private FilterRule_Screen adaptee;

    FilterRule_Screen_jTable1_focusAdapter(FilterRule_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void focusGained(FocusEvent e) {
        adaptee.jTable1_focusGained(e);
    }
}

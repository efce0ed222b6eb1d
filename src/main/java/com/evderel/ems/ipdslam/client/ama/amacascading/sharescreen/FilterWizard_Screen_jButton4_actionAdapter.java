/*
 * Forwards each ActionEvent it receives, as is, to jButton4_actionPerformed of the
 * FilterWizard_Screen given at construction, which decides what happens.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterWizard_Screen_jButton4_actionAdapter implements ActionListener {

    private FilterWizard_Screen adaptee;

    FilterWizard_Screen_jButton4_actionAdapter(FilterWizard_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton4_actionPerformed(e);
    }

}

/*
 * Forwards each ActionEvent it receives, as is, to jButton3_actionPerformed of the
 * FilterWizard_Screen given at construction, which decides what happens.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterWizard_Screen_jButton3_actionAdapter implements ActionListener {

    private FilterWizard_Screen adaptee;

    FilterWizard_Screen_jButton3_actionAdapter(FilterWizard_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton3_actionPerformed(e);
    }

}

/*
 * Forwards clicks on the Add button to the panel's addBtn_actionPerformed handler, passing the
 * event through unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LocalProfileManagementScreen_addBtn_actionAdapter implements ActionListener {

    private LocalProfileManagementScreen adaptee;

    LocalProfileManagementScreen_addBtn_actionAdapter(LocalProfileManagementScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.addBtn_actionPerformed(e);
    }
}

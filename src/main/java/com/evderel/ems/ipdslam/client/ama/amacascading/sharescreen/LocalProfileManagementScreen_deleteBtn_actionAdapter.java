/*
 * Forwards clicks on the Delete button to the panel's deleteBtn_actionPerformed handler, passing
 * the event through unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LocalProfileManagementScreen_deleteBtn_actionAdapter implements ActionListener {

    private LocalProfileManagementScreen adaptee;

    LocalProfileManagementScreen_deleteBtn_actionAdapter(LocalProfileManagementScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.deleteBtn_actionPerformed(e);
    }
}

/*
 * Forwards clicks on the Modify button to the panel's modifyBtn_actionPerformed handler, passing
 * the event through unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LocalProfileManagementScreen_modifyBtn_actionAdapter implements ActionListener {

    private LocalProfileManagementScreen adaptee;

    LocalProfileManagementScreen_modifyBtn_actionAdapter(LocalProfileManagementScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.modifyBtn_actionPerformed(e);
    }
}

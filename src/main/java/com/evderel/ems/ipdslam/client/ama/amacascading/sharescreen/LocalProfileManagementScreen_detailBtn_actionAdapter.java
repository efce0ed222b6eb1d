/*
 * Forwards clicks on the Details button to the panel's detailBtn_actionPerformed handler, passing
 * the event through unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LocalProfileManagementScreen_detailBtn_actionAdapter implements ActionListener {

    private LocalProfileManagementScreen adaptee;

    LocalProfileManagementScreen_detailBtn_actionAdapter(LocalProfileManagementScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.detailBtn_actionPerformed(e);
    }
}

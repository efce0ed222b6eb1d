/*
 * Forwards clicks on the Refresh button to the panel's refreshBtn_actionPerformed handler, passing
 * the event through unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LocalProfileManagementScreen_refreshBtn_actionAdapter implements ActionListener {

    private LocalProfileManagementScreen adaptee;

    LocalProfileManagementScreen_refreshBtn_actionAdapter(LocalProfileManagementScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}

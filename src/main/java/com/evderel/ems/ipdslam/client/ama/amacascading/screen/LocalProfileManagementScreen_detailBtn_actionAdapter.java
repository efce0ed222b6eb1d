/*
 * Forwards each action event from the detail button to
 * LocalProfileManagementScreen.detailBtn_actionPerformed on the screen instance given when this
 * listener was built.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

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

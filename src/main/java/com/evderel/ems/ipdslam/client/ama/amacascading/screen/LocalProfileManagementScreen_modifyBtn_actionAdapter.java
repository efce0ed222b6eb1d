/*
 * Forwards each action event from the modify button to
 * LocalProfileManagementScreen.modifyBtn_actionPerformed on the screen instance given when this
 * listener was built.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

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

/*
 * Action listener that passes each action event of the modify button straight to
 * LocalProfileManagementScreen.modifyBtn_actionPerformed, keeping all handling logic inside the
 * screen class.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LocalProfileManagementScreen_modifyBtn_actionAdapter implements
        ActionListener {
    private LocalProfileManagementScreen adaptee;

    LocalProfileManagementScreen_modifyBtn_actionAdapter(
            LocalProfileManagementScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.modifyBtn_actionPerformed(e);
    }
}

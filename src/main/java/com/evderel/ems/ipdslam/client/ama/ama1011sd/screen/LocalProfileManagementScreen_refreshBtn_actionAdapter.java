/*
 * Action listener that passes each action event of the refresh button straight to
 * LocalProfileManagementScreen.refreshBtn_actionPerformed, keeping all handling logic inside the
 * screen class.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LocalProfileManagementScreen_refreshBtn_actionAdapter implements
        ActionListener {
    private LocalProfileManagementScreen adaptee;

    LocalProfileManagementScreen_refreshBtn_actionAdapter(
            LocalProfileManagementScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}

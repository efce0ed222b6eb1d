/*
 * Key listener that forwards every key press on the modify button to
 * LocalProfileManagementScreen.modifyBtn_keyPressed, which decides which keys matter.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LocalProfileManagementScreen_modifyBtn_keyAdapter extends KeyAdapter {
    private LocalProfileManagementScreen adaptee;

    LocalProfileManagementScreen_modifyBtn_keyAdapter(LocalProfileManagementScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.modifyBtn_keyPressed(e);
    }
}

/*
 * Key listener that forwards every key press on the add button to
 * LocalProfileManagementScreen.addBtn_keyPressed, so the screen holds all handling logic.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LocalProfileManagementScreen_addBtn_keyAdapter extends KeyAdapter {
    private LocalProfileManagementScreen adaptee;

    LocalProfileManagementScreen_addBtn_keyAdapter(LocalProfileManagementScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.addBtn_keyPressed(e);
    }
}

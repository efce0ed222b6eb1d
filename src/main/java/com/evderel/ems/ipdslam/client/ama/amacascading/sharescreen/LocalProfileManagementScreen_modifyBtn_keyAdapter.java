/*
 * Forwards key presses on the Modify button to modifyBtn_keyPressed, which acts only on Enter.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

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

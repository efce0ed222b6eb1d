/*
 * Forwards key presses on the Details button to detailBtn_keyPressed, which acts only on Enter.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LocalProfileManagementScreen_detailBtn_keyAdapter extends KeyAdapter {

    private LocalProfileManagementScreen adaptee;

    LocalProfileManagementScreen_detailBtn_keyAdapter(LocalProfileManagementScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.detailBtn_keyPressed(e);
    }
}

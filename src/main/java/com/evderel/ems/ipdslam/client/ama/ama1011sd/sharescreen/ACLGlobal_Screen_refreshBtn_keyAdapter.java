/*
 * Passes each key press with its original event to ACLGlobalMgmt.refreshBtn_keyPressed; other key
 * callbacks keep KeyAdapter's no-op behaviour.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyEvent;

class ACLGlobal_Screen_refreshBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private ACLGlobalMgmt adaptee;

    ACLGlobal_Screen_refreshBtn_keyAdapter(ACLGlobalMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.refreshBtn_keyPressed(e);
    }
}

/*
 * Forwards every key press to the held ACLGlobalMgmt's delBtn_keyPressed; key releases and typed
 * keys fall to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyEvent;

class ACLGlobal_Screen_delBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private ACLGlobalMgmt adaptee;

    ACLGlobal_Screen_delBtn_keyAdapter(ACLGlobalMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.delBtn_keyPressed(e);
    }
}

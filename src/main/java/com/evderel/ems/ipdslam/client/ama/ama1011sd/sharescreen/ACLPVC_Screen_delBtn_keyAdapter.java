/*
 * Relays each key press, untouched, to ACLPVCMgmt.delBtn_keyPressed; the other KeyListener
 * callbacks keep KeyAdapter's empty bodies.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyEvent;

class ACLPVC_Screen_delBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private ACLPVCMgmt adaptee;

    ACLPVC_Screen_delBtn_keyAdapter(ACLPVCMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.delBtn_keyPressed(e);
    }
}

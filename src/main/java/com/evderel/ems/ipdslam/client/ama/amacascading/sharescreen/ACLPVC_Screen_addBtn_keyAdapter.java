/*
 * Forwards only key-pressed events to addBtn_keyPressed on the ACLPVCMgmt given at construction.
 * Released and typed keys reach KeyAdapter's empty methods instead.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACLPVC_Screen_addBtn_keyAdapter extends KeyAdapter {
    private ACLPVCMgmt adaptee;

    ACLPVC_Screen_addBtn_keyAdapter(ACLPVCMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.addBtn_keyPressed(e);
    }
}

/*
 * Forwards only key-pressed events to delBtn_keyPressed on the ACLPVCMgmt given at construction.
 * Released and typed keys reach KeyAdapter's empty methods instead.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACLPVC_Screen_delBtn_keyAdapter extends KeyAdapter {
    private ACLPVCMgmt adaptee;

    ACLPVC_Screen_delBtn_keyAdapter(ACLPVCMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.delBtn_keyPressed(e);
    }
}

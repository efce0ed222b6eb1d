/*
 * Sends every key press to ACLPVCMgmt.addBtn_keyPressed; key releases and typed characters are
 * dropped by the inherited empty methods.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyEvent;

class ACLPVC_Screen_addBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private ACLPVCMgmt adaptee;

    ACLPVC_Screen_addBtn_keyAdapter(ACLPVCMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.addBtn_keyPressed(e);
    }
}

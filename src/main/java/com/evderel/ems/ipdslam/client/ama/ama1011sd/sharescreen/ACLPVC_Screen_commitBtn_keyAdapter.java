/*
 * Forwards only keyPressed events to ACLPVCMgmt.commitBtn_keyPressed; no key is filtered here, so
 * the adaptee decides which keys matter.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyEvent;

class ACLPVC_Screen_commitBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private ACLPVCMgmt adaptee;

    ACLPVC_Screen_commitBtn_keyAdapter(ACLPVCMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.commitBtn_keyPressed(e);
    }
}

/*
 * Forwards each key press to ACLPVCMgmt.addBtn_keyPressed; key-released and key-typed events reach
 * KeyAdapter's inherited empty methods and are dropped.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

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

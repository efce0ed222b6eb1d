/*
 * Relays only keyPressed events to ACLPVCMgmt.commitBtn_keyPressed; the other KeyListener
 * callbacks keep KeyAdapter's empty defaults, so they do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACLPVC_Screen_commitBtn_keyAdapter extends KeyAdapter {
    private ACLPVCMgmt adaptee;

    ACLPVC_Screen_commitBtn_keyAdapter(ACLPVCMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.commitBtn_keyPressed(e);
    }
}

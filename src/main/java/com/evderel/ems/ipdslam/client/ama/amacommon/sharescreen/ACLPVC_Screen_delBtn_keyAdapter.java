/*
 * Forwards each key press unchanged to ACLPVCMgmt.delBtn_keyPressed; key releases and typed
 * characters are ignored through KeyAdapter's no-op methods.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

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

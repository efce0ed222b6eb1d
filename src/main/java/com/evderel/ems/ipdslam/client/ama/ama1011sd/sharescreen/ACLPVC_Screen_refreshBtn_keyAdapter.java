/*
 * Forwards each key press to ACLPVCMgmt.refreshBtn_keyPressed through a private adaptee reference
 * that only the constructor assigns.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyEvent;

class ACLPVC_Screen_refreshBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private ACLPVCMgmt adaptee;

    ACLPVC_Screen_refreshBtn_keyAdapter(ACLPVCMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.refreshBtn_keyPressed(e);
    }
}

/*
 * Sends each keyPressed event to ACLPVCMgmt.refreshBtn_keyPressed; the private adaptee is set once
 * in the constructor, and other key events are dropped.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACLPVC_Screen_refreshBtn_keyAdapter extends KeyAdapter {
    private ACLPVCMgmt adaptee;

    ACLPVC_Screen_refreshBtn_keyAdapter(ACLPVCMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.refreshBtn_keyPressed(e);
    }
}

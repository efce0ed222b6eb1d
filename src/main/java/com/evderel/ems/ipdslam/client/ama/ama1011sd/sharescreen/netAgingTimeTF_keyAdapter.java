/*
 * Keeps non-digits out of a text field: keyTyped consumes any character outside '0' to '9', while
 * backspace returns untouched so deleting still works.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class netAgingTimeTF_keyAdapter extends KeyAdapter {
    
    private BridgeInfoCfg adaptee;
    netAgingTimeTF_keyAdapter(BridgeInfoCfg adaptee) { 
        this.adaptee = adaptee; 
    }
    
    public void keyTyped(KeyEvent e) {
        char c = e.getKeyChar();
        if (c == KeyEvent.VK_BACK_SPACE) {
            return;
        } else if (c > '9' || c < '0') {
            e.consume();
        }
    }
}

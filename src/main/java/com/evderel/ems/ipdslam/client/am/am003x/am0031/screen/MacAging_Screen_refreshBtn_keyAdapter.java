/*
 * Forwards key releases on the refresh button to the screen, where Enter clicks the button if it
 * is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MacAging_Screen_refreshBtn_keyAdapter extends KeyAdapter {
    MacAging_Screen adaptee;
    
    MacAging_Screen_refreshBtn_keyAdapter(MacAging_Screen adaptee) {
        this.adaptee = adaptee;
    }
    
    public void keyReleased(KeyEvent e) {
        adaptee.refreshBtn_keyReleased(e);
    }
}

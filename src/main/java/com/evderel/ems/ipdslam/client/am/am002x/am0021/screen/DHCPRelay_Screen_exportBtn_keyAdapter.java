/*
 * Passes key releases on to the screen's exportBtn_keyReleased, leaving key presses and typed keys
 * to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DHCPRelay_Screen_exportBtn_keyAdapter extends KeyAdapter {
    
    DHCPRelay_Screen adaptee;
    
    DHCPRelay_Screen_exportBtn_keyAdapter(DHCPRelay_Screen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Only the release of a key reaches the screen.
     */
    public void keyReleased(KeyEvent e) {
      adaptee.exportBtn_keyReleased(e);
    } 

}

/*
 * Forwards each key-release event it receives to the screen's commitBtn_keyReleased handler, while
 * key presses and typed keys keep KeyAdapter's empty default behaviour.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DHCPRelay_Screen_commitBtn_keyAdapter extends KeyAdapter {

    DHCPRelay_Screen adaptee;

    DHCPRelay_Screen_commitBtn_keyAdapter(DHCPRelay_Screen adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        this.adaptee.commitBtn_keyReleased(e);
    }
}

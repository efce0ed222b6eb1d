/*
 * Forwards each key-release event to the screen's jButton2_keyReleased handler, while presses and
 * typed keys fall through to KeyAdapter's empty defaults and are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DHCPRelay_Screen_jButton2_keyAdapter extends KeyAdapter {

    DHCPRelay_Screen adaptee;

    DHCPRelay_Screen_jButton2_keyAdapter(DHCPRelay_Screen adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        this.adaptee.jButton2_keyReleased(e);
    }

}

/*
 * Hands only key presses, unchanged, to refreshBtn_keyPressed on the DHCPPPPOERelay_Screen given
 * at construction; released and typed keys reach KeyAdapter's empty methods and do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DHCPPPPOERelay_Screen_refreshBtn_keyAdapter extends KeyAdapter {

    private DHCPPPPOERelay_Screen adaptee;

    DHCPPPPOERelay_Screen_refreshBtn_keyAdapter(DHCPPPPOERelay_Screen screen) {
        adaptee = screen;
    }

    public void keyPressed(KeyEvent event) {
        adaptee.refreshBtn_keyPressed(event);
    }

}

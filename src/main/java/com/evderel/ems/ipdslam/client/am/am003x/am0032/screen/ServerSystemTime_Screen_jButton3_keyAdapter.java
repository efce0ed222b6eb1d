/*
 * Routes key releases to the screen's jButton3_keyReleased handler, passing the event unchanged.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ServerSystemTime_Screen_jButton3_keyAdapter extends KeyAdapter {
    ServerSystemTime_Screen adaptee;

    ServerSystemTime_Screen_jButton3_keyAdapter(ServerSystemTime_Screen
            adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Only releases are forwarded; presses and typed keys fall to KeyAdapter's empty defaults.
     */
    public void keyReleased(KeyEvent e) {
        adaptee.jButton3_keyReleased(e);
    }

}

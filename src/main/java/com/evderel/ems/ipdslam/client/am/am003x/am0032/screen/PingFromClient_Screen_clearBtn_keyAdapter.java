/*
 * Passes key releases on the Clear button to the screen, which treats Enter as a click.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PingFromClient_Screen_clearBtn_keyAdapter extends KeyAdapter {
    PingFromClient_Screen adaptee;

    PingFromClient_Screen_clearBtn_keyAdapter(PingFromClient_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent ke) {
        adaptee.clearBtn_keyReleased(ke);
    }
}

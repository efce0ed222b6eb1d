/*
 * Relays each key press this listener receives to AlarmProfileScreen.refreshBtn_keyPressed; key
 * releases and typed keys fall to the empty KeyAdapter defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmProfile_Screen_refreshBtn_keyAdapter extends KeyAdapter {
    private AlarmProfileScreen adaptee;
    AlarmProfile_Screen_refreshBtn_keyAdapter(AlarmProfileScreen adaptee) {
        this.adaptee = adaptee;
    }
    public void keyPressed(KeyEvent e) {
        adaptee.refreshBtn_keyPressed(e);
    }
}

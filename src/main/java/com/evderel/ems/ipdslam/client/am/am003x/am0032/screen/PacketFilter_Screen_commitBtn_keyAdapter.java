/*
 * Registered on commitBtn in jbInit, it forwards each key release to commitBtn_keyReleased, which
 * clicks the button on Enter.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PacketFilter_Screen_commitBtn_keyAdapter extends KeyAdapter {
    private PacketFilter_Screen adaptee;
    PacketFilter_Screen_commitBtn_keyAdapter(PacketFilter_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void keyReleased(KeyEvent e) {
        adaptee.commitBtn_keyReleased(e);
    }
}

/*
 * Forwards each key release on its component to stopBtn_keyReleased on the panel supplied when the
 * adapter was built.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AudioNotifierPanel_stopBtn_keyAdapter extends KeyAdapter {
    AudioNotifierPanel adaptee;

    AudioNotifierPanel_stopBtn_keyAdapter(AudioNotifierPanel adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {

        adaptee.stopBtn_keyReleased(e);
    }
}

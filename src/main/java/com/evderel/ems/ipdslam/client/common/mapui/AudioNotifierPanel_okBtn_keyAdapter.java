/*
 * Forwards each key release on the component it is registered with to okBtn_keyReleased on the
 * panel given at construction.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AudioNotifierPanel_okBtn_keyAdapter extends KeyAdapter {
    /**
     * The panel that receives the forwarded events, fixed by the constructor.
     */
    AudioNotifierPanel adaptee;

    AudioNotifierPanel_okBtn_keyAdapter(AudioNotifierPanel adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {

        adaptee.okBtn_keyReleased(e);
    }
}

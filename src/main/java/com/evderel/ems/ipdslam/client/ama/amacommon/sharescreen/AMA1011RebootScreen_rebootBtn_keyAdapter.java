/*
 * Passes only key presses to rebootBtn_keyPressed on the stored RebootScreen; typed and released
 * keys use KeyAdapter's empty methods and are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AMA1011RebootScreen_rebootBtn_keyAdapter extends KeyAdapter {
    private RebootScreen adaptee;

    AMA1011RebootScreen_rebootBtn_keyAdapter(RebootScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.rebootBtn_keyPressed(e);
    }
}

/*
 * Forwards each key press to commitBtn_keyPressed of the TFTP_Screen stored at construction; key
 * typed and released events use KeyAdapter's defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TFTP_Screen_commitBtn_keyAdapter extends KeyAdapter {
    private TFTP_Screen adaptee;

    TFTP_Screen_commitBtn_keyAdapter(TFTP_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.commitBtn_keyPressed(e);

    }
}

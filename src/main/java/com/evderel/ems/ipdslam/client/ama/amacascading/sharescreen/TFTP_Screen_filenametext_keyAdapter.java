/*
 * Forwards only key typed events to filenametext_keyTyped of the TFTP_Screen stored at
 * construction; key pressed and released use KeyAdapter's defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TFTP_Screen_filenametext_keyAdapter extends KeyAdapter {
    private TFTP_Screen adaptee;

    TFTP_Screen_filenametext_keyAdapter(TFTP_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyTyped(KeyEvent e) {
        adaptee.filenametext_keyTyped(e);

    }
}

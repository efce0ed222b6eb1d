/*
 * Forwards only key-release events to cancelCfgBtn_keyReleased on the stored screen; pressed and
 * typed keys reach KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ISPInfoforIPoverATM_Screen_cancelCfgBtn_keyAdapter extends KeyAdapter {
	ISPInfoforIPoverATM_Screen adaptee;
    ISPInfoforIPoverATM_Screen_cancelCfgBtn_keyAdapter(ISPInfoforIPoverATM_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.cancelCfgBtn_keyReleased(e);
    }
}

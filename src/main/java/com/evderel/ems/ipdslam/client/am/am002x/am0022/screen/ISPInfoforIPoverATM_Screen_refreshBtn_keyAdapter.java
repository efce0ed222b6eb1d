/*
 * Passes released-key events to refreshBtn_keyReleased on the stored screen; pressed and typed
 * keys fall through to KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ISPInfoforIPoverATM_Screen_refreshBtn_keyAdapter extends KeyAdapter {
	ISPInfoforIPoverATM_Screen adaptee;
    ISPInfoforIPoverATM_Screen_refreshBtn_keyAdapter(ISPInfoforIPoverATM_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.refreshBtn_keyReleased(e);
    }
}

/*
 * Calls exportBtn_keyReleased on the stored screen whenever a key is released; presses and typed
 * characters fall to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ISPInfoforIPoverATM_Screen_exportBtn_keyAdapter extends KeyAdapter {
	ISPInfoforIPoverATM_Screen adaptee;
    ISPInfoforIPoverATM_Screen_exportBtn_keyAdapter(ISPInfoforIPoverATM_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.exportBtn_keyReleased(e);
    }
}

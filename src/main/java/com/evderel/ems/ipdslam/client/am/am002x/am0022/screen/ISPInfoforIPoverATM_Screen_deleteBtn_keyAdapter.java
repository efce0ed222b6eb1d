/*
 * Forwards key releases to deleteBtn_keyReleased on its screen; keyPressed and keyTyped stay as
 * KeyAdapter's empty methods and are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ISPInfoforIPoverATM_Screen_deleteBtn_keyAdapter extends KeyAdapter {
	ISPInfoforIPoverATM_Screen adaptee;
    ISPInfoforIPoverATM_Screen_deleteBtn_keyAdapter(ISPInfoforIPoverATM_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.deleteBtn_keyReleased(e);
    }
}

/*
 * Sends released-key events to commitBtn_keyReleased on the stored screen; the package-visible
 * adaptee field lets same-package code change the target after construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ISPInfoforIPoverATM_Screen_commitBtn_keyAdapter extends KeyAdapter {
	ISPInfoforIPoverATM_Screen adaptee;
    ISPInfoforIPoverATM_Screen_commitBtn_keyAdapter(ISPInfoforIPoverATM_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.commitBtn_keyReleased(e);
    }
}

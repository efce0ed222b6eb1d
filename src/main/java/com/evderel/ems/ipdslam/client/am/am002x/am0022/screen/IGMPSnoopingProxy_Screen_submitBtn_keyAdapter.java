/*
 * Calls submitBtn_keyReleased on the stored screen for each released key; the adaptee field is
 * package-visible, so classes in this package can swap the target.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class IGMPSnoopingProxy_Screen_submitBtn_keyAdapter extends KeyAdapter {
	IGMPSnoopingProxy_Screen adaptee;
    IGMPSnoopingProxy_Screen_submitBtn_keyAdapter(IGMPSnoopingProxy_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.submitBtn_keyReleased(e);
    }
}

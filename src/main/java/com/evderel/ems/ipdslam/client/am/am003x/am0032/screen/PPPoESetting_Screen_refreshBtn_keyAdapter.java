/*
 * Passes each key release on the Refresh button to refreshBtn_keyReleased on the
 * PPPoESetting_Screen given to the constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PPPoESetting_Screen_refreshBtn_keyAdapter extends KeyAdapter {
    PPPoESetting_Screen adaptee;

    PPPoESetting_Screen_refreshBtn_keyAdapter(PPPoESetting_Screen adaptee) {
	this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
	adaptee.refreshBtn_keyReleased(e);
    }
}

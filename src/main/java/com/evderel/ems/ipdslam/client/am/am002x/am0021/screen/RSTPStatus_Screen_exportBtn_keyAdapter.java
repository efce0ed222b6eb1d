/*
 * Forwards key releases on the export button to RSTPStatus_Screen.exportBtn_keyReleased; all other
 * key events are ignored through KeyAdapter's defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RSTPStatus_Screen_exportBtn_keyAdapter extends KeyAdapter{
    RSTPStatus_Screen adaptee;

    RSTPStatus_Screen_exportBtn_keyAdapter(RSTPStatus_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.exportBtn_keyReleased(e);
    }
}

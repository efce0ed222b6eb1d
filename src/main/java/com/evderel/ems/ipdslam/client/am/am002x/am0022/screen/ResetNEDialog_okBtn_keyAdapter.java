/*
 * Passes key releases on the dialog's OK button to ResetNEDialog.okBtn_keyReleased, where Enter
 * clicks the button if it is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ResetNEDialog_okBtn_keyAdapter extends KeyAdapter {
    ResetNEDialog adaptee;

    ResetNEDialog_okBtn_keyAdapter(ResetNEDialog adaptee) {
        this.adaptee = adaptee;
    }
    public void keyReleased(KeyEvent e) {
        adaptee.okBtn_keyReleased(e);
    }
}

/*
 * Forwards key presses on the Stop button to PingDlg, where Enter on the focused, enabled button
 * stops the running ping.
 */
package com.evderel.ems.ipdslam.client.common.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PingDlg_stopBtn_keyAdapter extends KeyAdapter {
    private PingDlg adaptee;

    PingDlg_stopBtn_keyAdapter(PingDlg adaptee) {
        this.adaptee = adaptee;
    }   

    public void keyPressed(KeyEvent e) {
       adaptee.stopBtn_keyPressed(e);
    }
}

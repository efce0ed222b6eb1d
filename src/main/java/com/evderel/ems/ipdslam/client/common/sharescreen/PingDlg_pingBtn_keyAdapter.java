package com.evderel.ems.ipdslam.client.common.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * forwards key presses on the ping button to PingDlg.
 *
 *
**/
class PingDlg_pingBtn_keyAdapter extends KeyAdapter {
    private PingDlg adaptee;

    /**
     * to enable access to PingDlg methods.
     * 
     * @param adaptee
    **/
    PingDlg_pingBtn_keyAdapter(PingDlg adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
       // Passes every key press on; PingDlg acts only on Enter.
       adaptee.pingBtn_keyPressed(e);
    }
}

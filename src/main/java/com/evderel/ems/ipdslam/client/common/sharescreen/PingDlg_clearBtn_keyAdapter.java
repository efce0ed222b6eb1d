package com.evderel.ems.ipdslam.client.common.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * clear ping record
 *
 *
**/
class PingDlg_clearBtn_keyAdapter extends KeyAdapter {

    private PingDlg adaptee;

    /**
     * 
     * @param adaptee PingDlg
    **/
    PingDlg_clearBtn_keyAdapter(PingDlg adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * callback for clear button press event.
    **/
    public void keyPressed(KeyEvent e) {
       // Passes every key press on; PingDlg acts only on Enter.
       adaptee.clearBtn_keyPressed(e);
    }
}

/*
 * Passes each key press on the Refresh button to refreshBtn_keyPressed, which starts a query only
 * on Enter when the button is focused and enabled.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmIOControl_Screen_refreshBtn_keyAdapter extends KeyAdapter {
    private AlarmIOControl_Screen adaptee;

    AlarmIOControl_Screen_refreshBtn_keyAdapter(AlarmIOControl_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.refreshBtn_keyPressed(e);
    }
}

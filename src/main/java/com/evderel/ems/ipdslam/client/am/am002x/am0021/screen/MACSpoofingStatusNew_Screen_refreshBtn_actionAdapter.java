/*
 * Forwards each action event it receives unchanged to the given screen's
 * refreshBtn_actionPerformed, so the screen handles the refresh itself.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MACSpoofingStatusNew_Screen_refreshBtn_actionAdapter implements
    ActionListener {

    private MACSpoofingStatusNew_Screen adaptee;

    MACSpoofingStatusNew_Screen_refreshBtn_actionAdapter(
        MACSpoofingStatusNew_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}

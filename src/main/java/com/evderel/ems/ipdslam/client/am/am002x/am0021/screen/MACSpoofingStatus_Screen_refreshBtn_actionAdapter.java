/*
 * Each Refresh click calls startQueryThread through refreshBtn_actionPerformed, querying the
 * device again on a new thread that rebuilds the spoofed MAC list while the controls stay
 * disabled.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MACSpoofingStatus_Screen_refreshBtn_actionAdapter implements
    ActionListener {

    private MACSpoofingStatus_Screen adaptee;

    MACSpoofingStatus_Screen_refreshBtn_actionAdapter(MACSpoofingStatus_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}

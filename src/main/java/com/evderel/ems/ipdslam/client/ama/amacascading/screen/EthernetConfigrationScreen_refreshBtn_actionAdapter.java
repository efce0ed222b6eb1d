/*
 * Routes each action event from the refresh button to
 * EthernetConfigrationScreen.refreshBtn_actionPerformed, so the screen held since construction
 * performs the whole refresh.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EthernetConfigrationScreen_refreshBtn_actionAdapter implements
                        ActionListener {
    EthernetConfigrationScreen adaptee;

    EthernetConfigrationScreen_refreshBtn_actionAdapter(EthernetConfigrationScreen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);

    }
}

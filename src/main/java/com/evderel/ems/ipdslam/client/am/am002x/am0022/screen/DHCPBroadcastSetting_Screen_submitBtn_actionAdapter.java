/*
 * Relays action events to the screen's submitBtn_actionPerformed method, so all submit handling
 * stays on the screen and this class only forwards.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPBroadcastSetting_Screen_submitBtn_actionAdapter implements
        ActionListener {

    /**
     * Assigned only in the constructor; if it is null, each action event ends in a
     * NullPointerException.
     */
    private DHCPBroadcastSetting_Screen adaptee;

    DHCPBroadcastSetting_Screen_submitBtn_actionAdapter(
            DHCPBroadcastSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.submitBtn_actionPerformed(e);
    }
}

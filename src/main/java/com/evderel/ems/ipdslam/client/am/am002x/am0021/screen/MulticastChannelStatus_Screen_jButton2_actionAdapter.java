/*
 * Passes every action event it receives, unchanged, to jButton2_actionPerformed on the
 * MulticastChannelStatus_Screen given to its constructor, keeping the handler logic in the screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MulticastChannelStatus_Screen_jButton2_actionAdapter implements ActionListener {
    private MulticastChannelStatus_Screen adaptee;

    MulticastChannelStatus_Screen_jButton2_actionAdapter(MulticastChannelStatus_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jButton2_actionPerformed(e);
    }
}

/*
 * The adapter adds no logic of its own, so refresh behaviour lives in refreshBtn_actionPerformed.
 * A null screen passed in fails only when the first event arrives.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the action events of refreshBtn to MulticastChannelStatus_Screen.
 */
class MulticastChannelStatus_Screen_refreshBtn_actionAdapter implements java.awt.event.ActionListener {
    private MulticastChannelStatus_Screen adaptee;

    MulticastChannelStatus_Screen_refreshBtn_actionAdapter(MulticastChannelStatus_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}

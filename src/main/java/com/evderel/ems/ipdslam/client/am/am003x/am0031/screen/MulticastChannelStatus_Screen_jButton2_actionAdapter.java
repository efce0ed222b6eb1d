/*
 * The adapter holds only the screen reference fixed at construction. Each jButton2 action reaches
 * jButton2_actionPerformed unchanged, so that method alone decides what the button does.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the action events of jButton2 to MulticastChannelStatus_Screen.
 */
class MulticastChannelStatus_Screen_jButton2_actionAdapter implements java.awt.event.ActionListener {
    private MulticastChannelStatus_Screen adaptee;

    MulticastChannelStatus_Screen_jButton2_actionAdapter(MulticastChannelStatus_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.jButton2_actionPerformed(e);
    }
}

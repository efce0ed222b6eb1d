/*
 * Stores the screen from its constructor and calls jCheckBox1_actionPerformed on it with each
 * event as received; there is no other state or logic in the class.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

/**
 * Forwards the action events of jCheckBox1 to DHCPBroadcastList_Screen.
 */
class DHCPBroadcastList_Screen_jCheckBox1_actionAdapter implements java.awt.event.ActionListener {
    private DHCPBroadcastList_Screen adaptee;

    DHCPBroadcastList_Screen_jCheckBox1_actionAdapter(DHCPBroadcastList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.jCheckBox1_actionPerformed(e);
    }
}

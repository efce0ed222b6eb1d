/*
 * Its only state is the screen from the constructor; each event is passed unchanged to that
 * screen's modifyBtn_actionPerformed with nothing done in between.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

/**
 * Forwards the action events of modifyBtn to DHCPBroadcastList_Screen.
 */
class DHCPBroadcastList_Screen_modifyBtn_actionAdapter implements java.awt.event.ActionListener {
    private DHCPBroadcastList_Screen adaptee;

    DHCPBroadcastList_Screen_modifyBtn_actionAdapter(DHCPBroadcastList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.modifyBtn_actionPerformed(e);
    }
}

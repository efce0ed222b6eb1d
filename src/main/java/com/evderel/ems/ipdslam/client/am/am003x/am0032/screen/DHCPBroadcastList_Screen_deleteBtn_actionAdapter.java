/*
 * Holds the screen passed in at construction and calls its deleteBtn_actionPerformed once per
 * event, handing the event over untouched and doing nothing else.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

/**
 * Forwards the action events of deleteBtn to DHCPBroadcastList_Screen.
 */
class DHCPBroadcastList_Screen_deleteBtn_actionAdapter implements java.awt.event.ActionListener {
    private DHCPBroadcastList_Screen adaptee;

    DHCPBroadcastList_Screen_deleteBtn_actionAdapter(DHCPBroadcastList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.deleteBtn_actionPerformed(e);
    }
}

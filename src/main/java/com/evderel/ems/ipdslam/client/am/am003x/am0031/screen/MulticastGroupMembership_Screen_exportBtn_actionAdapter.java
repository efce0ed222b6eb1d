/*
 * Keeps the membership screen given to its constructor and passes each ActionEvent, unchanged, to
 * its exportBtn_actionPerformed; the adapter holds no other state and adds no logic of its own.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the action events of exportBtn to MulticastGroupMembership_Screen.
 */
class MulticastGroupMembership_Screen_exportBtn_actionAdapter implements java.awt.event.ActionListener {
    private MulticastGroupMembership_Screen adaptee;

    MulticastGroupMembership_Screen_exportBtn_actionAdapter(MulticastGroupMembership_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.exportBtn_actionPerformed(e);
    }
}

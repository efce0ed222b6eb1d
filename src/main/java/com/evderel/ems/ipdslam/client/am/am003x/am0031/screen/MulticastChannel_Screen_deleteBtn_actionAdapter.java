/*
 * Keeps the screen given to its constructor and passes each ActionEvent, unchanged, to that
 * screen's deleteBtn_actionPerformed; it holds no other state and adds no logic.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the action events of deleteBtn to MulticastChannel_Screen.
 */
class MulticastChannel_Screen_deleteBtn_actionAdapter implements java.awt.event.ActionListener {
    private MulticastChannel_Screen adaptee;

    MulticastChannel_Screen_deleteBtn_actionAdapter(MulticastChannel_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.deleteBtn_actionPerformed(e);
    }
}

/*
 * Holds the screen given to its constructor and calls okBtn_actionPerformed on it with the same
 * event. All handling logic therefore lives on the screen, and this class keeps no other state.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the action events of okBtn to NEUserAccount_Screen.
 */
class NEUserAccount_Screen_okBtn_actionAdapter implements java.awt.event.ActionListener {
    private NEUserAccount_Screen adaptee;

    NEUserAccount_Screen_okBtn_actionAdapter(NEUserAccount_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.okBtn_actionPerformed(e);
    }
}

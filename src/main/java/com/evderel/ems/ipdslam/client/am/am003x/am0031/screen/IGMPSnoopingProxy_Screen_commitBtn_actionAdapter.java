/*
 * The adapter adds no logic of its own, so what a commit does is decided entirely by
 * commitBtn_actionPerformed. That method receives the same event the button fired.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the action events of commitBtn to IGMPSnoopingProxy_Screen.
 */
class IGMPSnoopingProxy_Screen_commitBtn_actionAdapter implements java.awt.event.ActionListener {
    private IGMPSnoopingProxy_Screen adaptee;

    IGMPSnoopingProxy_Screen_commitBtn_actionAdapter(IGMPSnoopingProxy_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }
}

/*
 * The adapter's only state is the screen fixed at construction. Each commit action is passed on
 * unchanged, so any checks before committing sit in commitBtn_actionPerformed.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the action events of commitBtn to ISPInfoforIPoverATM_Screen.
 */
class ISPInfoforIPoverATM_Screen_commitBtn_actionAdapter implements java.awt.event.ActionListener {
    private ISPInfoforIPoverATM_Screen adaptee;

    ISPInfoforIPoverATM_Screen_commitBtn_actionAdapter(ISPInfoforIPoverATM_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }
}

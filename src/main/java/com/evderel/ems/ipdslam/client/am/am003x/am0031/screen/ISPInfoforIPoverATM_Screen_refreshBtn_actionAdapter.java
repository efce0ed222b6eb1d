/*
 * The adapter filters nothing and passes each event unchanged, so all refresh behaviour, checks
 * included, sits in refreshBtn_actionPerformed on the screen.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the action events of refreshBtn to ISPInfoforIPoverATM_Screen.
 */
class ISPInfoforIPoverATM_Screen_refreshBtn_actionAdapter implements java.awt.event.ActionListener {
    private ISPInfoforIPoverATM_Screen adaptee;

    ISPInfoforIPoverATM_Screen_refreshBtn_actionAdapter(ISPInfoforIPoverATM_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}

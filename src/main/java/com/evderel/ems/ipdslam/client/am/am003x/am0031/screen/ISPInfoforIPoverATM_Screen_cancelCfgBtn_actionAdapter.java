/*
 * The adapter adds nothing to the event, so the cancel behaviour lives in
 * cancelCfgBtn_actionPerformed. A null screen given to the constructor fails only at the first
 * event.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the action events of cancelCfgBtn to ISPInfoforIPoverATM_Screen.
 */
class ISPInfoforIPoverATM_Screen_cancelCfgBtn_actionAdapter implements java.awt.event.ActionListener {
    private ISPInfoforIPoverATM_Screen adaptee;

    ISPInfoforIPoverATM_Screen_cancelCfgBtn_actionAdapter(ISPInfoforIPoverATM_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.cancelCfgBtn_actionPerformed(e);
    }
}

/*
 * Forwards each action event it receives, unchanged, to
 * PingNEFromServer_Screen.jButton3_actionPerformed, so the screen keeps all handling logic and
 * this class only routes events.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PingNEFromServer_Screen_jButton3_actionAdapter implements ActionListener {
    /**
     * Set once by the constructor; if it is null, the failure shows up only when the first event
     * arrives.
     */
    PingNEFromServer_Screen adaptee;

    PingNEFromServer_Screen_jButton3_actionAdapter(PingNEFromServer_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton3_actionPerformed(e);
    }
}

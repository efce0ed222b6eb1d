/*
 * Passes key releases on the chart panel's Close button to jButton1_keyReleased, where Enter
 * clicks the button.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class xDSLLoopMonitorChart_jButton1_keyAdapter extends KeyAdapter {
    xDSLLoopMonitorChart adaptee;

    xDSLLoopMonitorChart_jButton1_keyAdapter(xDSLLoopMonitorChart adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent keyEvent) {
        this.adaptee.jButton1_keyReleased(keyEvent);
    }
}

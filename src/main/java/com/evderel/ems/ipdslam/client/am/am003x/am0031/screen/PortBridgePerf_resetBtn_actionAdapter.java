/*
 * Hands every action event it hears to TrunkPortPerfChart_Screen.resetBtn_actionPerformed
 * unchanged; the screen given to the constructor is the only target and is never replaced.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class PortBridgePerf_resetBtn_actionAdapter implements java.awt.event.ActionListener {
    
    private TrunkPortPerfChart_Screen adaptee;

    PortBridgePerf_resetBtn_actionAdapter(TrunkPortPerfChart_Screen adaptee) {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
      adaptee.resetBtn_actionPerformed(e);
    }
}

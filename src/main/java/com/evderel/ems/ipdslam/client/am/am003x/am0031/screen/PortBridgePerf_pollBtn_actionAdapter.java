/*
 * Forwards each action event to TrunkPortPerfChart_Screen.pollBtn_actionPerformed without
 * inspecting it, so whichever component registers this listener has its actions routed there.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class PortBridgePerf_pollBtn_actionAdapter implements java.awt.event.ActionListener {
    private TrunkPortPerfChart_Screen adaptee;
    
    PortBridgePerf_pollBtn_actionAdapter(TrunkPortPerfChart_Screen adaptee) {
        this.adaptee = adaptee;
    }
    
    public void actionPerformed(ActionEvent e) {
        adaptee.pollBtn_actionPerformed(e);
    }
}

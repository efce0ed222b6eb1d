/*
 * Passes each action event, unchanged, to refreshBtn_actionPerformed on the
 * TrunkPortPerfChart_Screen given at construction; its adaptee field is package-visible.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

class PortBridgePerf_refreshBtn_actionAdapter implements java.awt.event.ActionListener {
    TrunkPortPerfChart_Screen adaptee;

    PortBridgePerf_refreshBtn_actionAdapter(TrunkPortPerfChart_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}

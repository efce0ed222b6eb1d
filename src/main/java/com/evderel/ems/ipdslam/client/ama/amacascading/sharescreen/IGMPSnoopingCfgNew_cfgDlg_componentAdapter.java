/*
 * Passes resize events from the component it listens to on to
 * IGMPSnoopingMgmt.cfgDlg_componentResized; other component events fall to the empty
 * ComponentAdapter defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ComponentEvent;

class IGMPSnoopingCfgNew_cfgDlg_componentAdapter
	extends java.awt.event.ComponentAdapter
{
    
    IGMPSnoopingMgmt adaptee;

    IGMPSnoopingCfgNew_cfgDlg_componentAdapter(IGMPSnoopingMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void componentResized(ComponentEvent e) {
        adaptee.cfgDlg_componentResized(e);
    }
}

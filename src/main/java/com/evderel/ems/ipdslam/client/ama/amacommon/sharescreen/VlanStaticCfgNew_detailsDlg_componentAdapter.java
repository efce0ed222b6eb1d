/*
 * Relays resize events to VlanStaticMgmt.dlg_componentResized. Shown, hidden and moved events fall
 * to ComponentAdapter's empty defaults and are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class VlanStaticCfgNew_detailsDlg_componentAdapter extends ComponentAdapter 
{

    VlanStaticMgmt adaptee;
    VlanStaticCfgNew_detailsDlg_componentAdapter(VlanStaticMgmt adaptee) 
    {
        this.adaptee = adaptee;
    }

    public void componentResized(ComponentEvent e) 
    {
    	adaptee.dlg_componentResized(e);
    }

}

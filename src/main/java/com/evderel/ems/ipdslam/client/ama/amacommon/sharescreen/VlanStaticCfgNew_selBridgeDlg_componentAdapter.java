/*
 * Relays resize events to VlanStaticMgmt.selBridgeDlg_componentResized. Shown, hidden and moved
 * events are left to ComponentAdapter's empty defaults and go nowhere.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class VlanStaticCfgNew_selBridgeDlg_componentAdapter extends ComponentAdapter 
{

    VlanStaticMgmt adaptee;
    VlanStaticCfgNew_selBridgeDlg_componentAdapter(VlanStaticMgmt adaptee) 
    {
        this.adaptee = adaptee;
    }

    public void componentResized(ComponentEvent e) 
    {
    	adaptee.selBridgeDlg_componentResized(e);
    }

}

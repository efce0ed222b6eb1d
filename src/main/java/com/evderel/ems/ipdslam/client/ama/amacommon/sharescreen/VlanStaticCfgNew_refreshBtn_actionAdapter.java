/*
 * Delegates action events to VlanStaticMgmt.refreshBtn_actionPerformed. It holds only the
 * reference given at construction and does no work of its own.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanStaticCfgNew_refreshBtn_actionAdapter implements ActionListener 
{

    VlanStaticMgmt adaptee;

    VlanStaticCfgNew_refreshBtn_actionAdapter(VlanStaticMgmt adaptee) 
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) 
    {
        adaptee.refreshBtn_actionPerformed(e);
    }

}

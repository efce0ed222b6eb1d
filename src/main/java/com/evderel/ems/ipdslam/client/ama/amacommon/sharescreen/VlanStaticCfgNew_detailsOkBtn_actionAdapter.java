/*
 * Delegates every action event to VlanStaticMgmt.detailsOkBtn_actionPerformed on the instance
 * passed in at construction, keeping no state besides that reference.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanStaticCfgNew_detailsOkBtn_actionAdapter implements ActionListener 
{

    VlanStaticMgmt adaptee;
    VlanStaticCfgNew_detailsOkBtn_actionAdapter(VlanStaticMgmt adaptee) 
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) 
    {
        adaptee.detailsOkBtn_actionPerformed(e);
    }

}

/*
 * Delegates action events to VlanStaticMgmt.jButton1_actionPerformed on the instance supplied at
 * construction. The listener keeps no state besides that reference.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanStaticCfgNew_jButton1_actionAdapter implements ActionListener 
{

    VlanStaticMgmt adaptee;
    VlanStaticCfgNew_jButton1_actionAdapter(VlanStaticMgmt adaptee) 
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) 
    {
        adaptee.jButton1_actionPerformed(e);
    }

}

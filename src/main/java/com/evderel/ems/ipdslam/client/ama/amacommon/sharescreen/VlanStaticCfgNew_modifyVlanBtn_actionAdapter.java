/*
 * Relays action events to VlanStaticMgmt.modifyVlanBtn_actionPerformed.
 * VlanStaticMgmt_modifyVlanBtn_actionAdapter calls that same method, so both listeners end in one
 * handler.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanStaticCfgNew_modifyVlanBtn_actionAdapter implements ActionListener 
{

    VlanStaticMgmt adaptee;
    VlanStaticCfgNew_modifyVlanBtn_actionAdapter(VlanStaticMgmt adaptee) 
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) 
    {
        adaptee.modifyVlanBtn_actionPerformed(e);
    }

}

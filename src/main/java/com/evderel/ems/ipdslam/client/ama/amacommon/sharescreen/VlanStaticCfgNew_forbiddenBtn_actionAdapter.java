/*
 * Sends action events to VlanStaticMgmt.portSelectedBtn_actionPerformed. The static and untagged
 * action adapters call the same method, so a change there affects all three.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanStaticCfgNew_forbiddenBtn_actionAdapter implements ActionListener 
{

    VlanStaticMgmt adaptee;
    VlanStaticCfgNew_forbiddenBtn_actionAdapter(VlanStaticMgmt adaptee) 
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) 
    {
        adaptee.portSelectedBtn_actionPerformed(e);
    }

}

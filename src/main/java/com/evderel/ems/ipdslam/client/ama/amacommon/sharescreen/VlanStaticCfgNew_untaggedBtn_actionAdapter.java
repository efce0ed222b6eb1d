/*
 * Passes action events to the shared VlanStaticMgmt.portSelectedBtn_actionPerformed. The forbidden
 * and static action adapters call the same method, so edits there affect all three buttons.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanStaticCfgNew_untaggedBtn_actionAdapter implements ActionListener 
{

    VlanStaticMgmt adaptee;
    VlanStaticCfgNew_untaggedBtn_actionAdapter(VlanStaticMgmt adaptee) 
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) 
    {
        adaptee.portSelectedBtn_actionPerformed(e);
    }

}

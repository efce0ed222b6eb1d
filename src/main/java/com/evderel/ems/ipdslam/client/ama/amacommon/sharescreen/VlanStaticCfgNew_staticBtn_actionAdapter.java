/*
 * Sends action events to the shared VlanStaticMgmt.portSelectedBtn_actionPerformed rather than to
 * a handler of its own. The forbidden and untagged action adapters also call that method.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanStaticCfgNew_staticBtn_actionAdapter implements ActionListener 
{

    VlanStaticMgmt adaptee;
    VlanStaticCfgNew_staticBtn_actionAdapter(VlanStaticMgmt adaptee) 
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) 
    {
        adaptee.portSelectedBtn_actionPerformed(e);
    }

}

/*
 * Forwards key presses to VlanStaticMgmt.detailsOkBtn_keyPressed. Key releases and typed keys are
 * left to KeyAdapter's empty defaults and are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanStaticCfgNew_detailsOkBtn_keyAdapter extends KeyAdapter 
{

    private VlanStaticMgmt adaptee;
    VlanStaticCfgNew_detailsOkBtn_keyAdapter(VlanStaticMgmt adaptee) 
    {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) 
    {
        adaptee.detailsOkBtn_keyPressed(e);
    }

}

/*
 * Forwards key presses to VlanStaticMgmt.refreshBtn_keyPressed. Key releases and typed characters
 * are left to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanStaticCfgNew_refreshBtn_keyAdapter extends KeyAdapter 
{

    private VlanStaticMgmt adaptee;
    VlanStaticCfgNew_refreshBtn_keyAdapter(VlanStaticMgmt adaptee) 
    {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) 
    {
        adaptee.refreshBtn_keyPressed(e);
    }

}

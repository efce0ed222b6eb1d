/*
 * Passes key presses to VlanStaticMgmt.forbiddenBtn_keyPressed. Unlike the matching action
 * adapter, it targets a handler specific to this button rather than the shared one.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanStaticCfgNew_forbiddenBtn_keyAdapter extends KeyAdapter 
{

    private VlanStaticMgmt adaptee;
    VlanStaticCfgNew_forbiddenBtn_keyAdapter(VlanStaticMgmt adaptee) 
    {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) 
    {
        adaptee.forbiddenBtn_keyPressed(e);
    }

}

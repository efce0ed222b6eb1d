/*
 * Forwards key presses to VlanStaticMgmt.untaggedBtn_keyPressed. Other key events fall to
 * KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanStaticCfgNew_untaggedBtn_keyAdapter extends KeyAdapter 
{

    private VlanStaticMgmt adaptee;
    VlanStaticCfgNew_untaggedBtn_keyAdapter(VlanStaticMgmt adaptee) 
    {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) 
    {
        adaptee.untaggedBtn_keyPressed(e);
    }

}

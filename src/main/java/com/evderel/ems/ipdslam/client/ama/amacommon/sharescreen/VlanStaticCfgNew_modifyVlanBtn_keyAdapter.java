/*
 * Forwards key presses to VlanStaticMgmt.modifyVlanBtn_keyPressed on the instance given at
 * construction. Releases and typed keys fall to KeyAdapter's no-op defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanStaticCfgNew_modifyVlanBtn_keyAdapter extends KeyAdapter 
{

    private VlanStaticMgmt adaptee;
    VlanStaticCfgNew_modifyVlanBtn_keyAdapter(VlanStaticMgmt adaptee) 
    {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) 
    {
        adaptee.modifyVlanBtn_keyPressed(e);
    }

}

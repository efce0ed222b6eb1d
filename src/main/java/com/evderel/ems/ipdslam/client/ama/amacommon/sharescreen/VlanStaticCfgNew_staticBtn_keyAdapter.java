/*
 * Forwards key presses to VlanStaticMgmt.staticBtn_keyPressed, while its action counterpart goes
 * to the shared portSelectedBtn_actionPerformed handler instead.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanStaticCfgNew_staticBtn_keyAdapter extends KeyAdapter 
{

    private VlanStaticMgmt adaptee;
    VlanStaticCfgNew_staticBtn_keyAdapter(VlanStaticMgmt adaptee) 
    {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) 
    {
        adaptee.staticBtn_keyPressed(e);
    }

}

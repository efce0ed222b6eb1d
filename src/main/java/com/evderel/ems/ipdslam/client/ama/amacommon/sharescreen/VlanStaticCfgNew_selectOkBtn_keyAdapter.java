/*
 * Forwards key presses to VlanStaticMgmt.selectOkBtn_keyPressed on the stored instance. Other key
 * events fall to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanStaticCfgNew_selectOkBtn_keyAdapter extends KeyAdapter 
{

    private VlanStaticMgmt adaptee;
    VlanStaticCfgNew_selectOkBtn_keyAdapter(VlanStaticMgmt adaptee) 
    {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) 
    {
        adaptee.selectOkBtn_keyPressed(e);
    }

}

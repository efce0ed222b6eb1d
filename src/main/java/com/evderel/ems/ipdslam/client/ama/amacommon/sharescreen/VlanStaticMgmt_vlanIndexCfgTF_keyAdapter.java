/*
 * Forwards typed-key events to VlanStaticMgmt.vlanIndexCfgTF_keyTyped, so any input filtering for
 * that field happens there. Presses and releases are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanStaticMgmt_vlanIndexCfgTF_keyAdapter extends KeyAdapter 
{
    private VlanStaticMgmt adaptee;
    VlanStaticMgmt_vlanIndexCfgTF_keyAdapter(VlanStaticMgmt adaptee) 
    {
        this.adaptee = adaptee;
    }

    public void keyTyped(KeyEvent e) 
    {
        adaptee.vlanIndexCfgTF_keyTyped(e);
    }

}

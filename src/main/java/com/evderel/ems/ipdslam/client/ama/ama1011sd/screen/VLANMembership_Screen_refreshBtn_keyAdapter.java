/*
 * Forwards only key-release events to VlanMembership.refreshBtn_keyReleased; key presses fall
 * through to KeyAdapter's empty defaults and are dropped.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyEvent;

class VLANMembership_Screen_refreshBtn_keyAdapter extends java.awt.event.KeyAdapter
{
    VlanMembership adaptee;
    VLANMembership_Screen_refreshBtn_keyAdapter(VlanMembership adaptee)
    {
      
        this.adaptee = adaptee;
    }
    public void keyReleased(KeyEvent e)
    {
      
    	adaptee.refreshBtn_keyReleased(e);
    
    }
    
}

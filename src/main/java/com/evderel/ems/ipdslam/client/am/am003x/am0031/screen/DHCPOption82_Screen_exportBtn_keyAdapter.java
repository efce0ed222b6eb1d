/*
 * Passes only key-release events to the screen's exportBtn_keyReleased; key presses and typed keys
 * keep KeyAdapter's empty defaults and are ignored here.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DHCPOption82_Screen_exportBtn_keyAdapter extends KeyAdapter
{
    DHCPOption82_Screen adaptee;
    
    DHCPOption82_Screen_exportBtn_keyAdapter(DHCPOption82_Screen adaptee)
    {
        this.adaptee = adaptee;
    }
    
    public void keyReleased(KeyEvent e)
    {
        adaptee.exportBtn_keyReleased(e);
    }
}

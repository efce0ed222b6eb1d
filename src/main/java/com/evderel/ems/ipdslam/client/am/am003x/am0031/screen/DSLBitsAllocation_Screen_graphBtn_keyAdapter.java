/*
 * Relays key releases on the graph button to DSLBitsAllocation_Screen.graphBtn_keyReleased.
 * Presses and typed keys fall through to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DSLBitsAllocation_Screen_graphBtn_keyAdapter extends KeyAdapter
{
    DSLBitsAllocation_Screen adaptee;
    DSLBitsAllocation_Screen_graphBtn_keyAdapter(DSLBitsAllocation_Screen adaptee)
    {
        this.adaptee = adaptee;
    }
    public void keyReleased(KeyEvent e)
    {
        adaptee.graphBtn_keyReleased(e);
    }
    
}

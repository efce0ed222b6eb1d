/*
 * Forwards every key release it receives to CosMapping_Screen.refreshBtn_keyReleased on the screen
 * passed to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CosMapping_Screen_refreshBtn_keyAdapter extends KeyAdapter
{
    CosMapping_Screen adaptee;
    CosMapping_Screen_refreshBtn_keyAdapter(CosMapping_Screen adaptee)
    {
        this.adaptee = adaptee;
    }
    public void keyReleased(KeyEvent e)
    {
        adaptee.refreshBtn_keyReleased(e);
    }
}

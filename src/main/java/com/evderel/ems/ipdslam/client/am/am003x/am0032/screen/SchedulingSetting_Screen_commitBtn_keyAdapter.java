/*
 * Forwards each key release on the scheduling screen's commit button to
 * SchedulingSetting_Screen.commitBtn_keyReleased; presses and typed keys keep KeyAdapter's empty
 * handlers.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SchedulingSetting_Screen_commitBtn_keyAdapter extends KeyAdapter
{
    SchedulingSetting_Screen adaptee;

    SchedulingSetting_Screen_commitBtn_keyAdapter(SchedulingSetting_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    
    public void keyReleased(KeyEvent e)
    {
        adaptee.commitBtn_keyReleased(e);
    }
     
}

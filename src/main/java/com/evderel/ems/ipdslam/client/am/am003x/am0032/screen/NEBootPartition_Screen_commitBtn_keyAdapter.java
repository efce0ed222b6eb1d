/*
 * Forwards key releases on the commit button to commitBtn_keyReleased on the screen given at
 * construction; presses and typed keys are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NEBootPartition_Screen_commitBtn_keyAdapter extends KeyAdapter
{
    NEBootPartition_Screen adaptee;

    NEBootPartition_Screen_commitBtn_keyAdapter(NEBootPartition_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e)
    {
        adaptee.commitBtn_keyReleased(e);
    }
}

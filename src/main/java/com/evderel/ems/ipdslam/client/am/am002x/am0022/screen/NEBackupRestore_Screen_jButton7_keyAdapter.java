/*
 * Passes only key-release events to NEBackupRestore_Screen.jButton7_keyReleased; key presses and
 * typed keys keep KeyAdapter's empty default handlers.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NEBackupRestore_Screen_jButton7_keyAdapter extends KeyAdapter
{
    NEBackupRestore_Screen adaptee;

    NEBackupRestore_Screen_jButton7_keyAdapter(NEBackupRestore_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e)
    {
        adaptee.jButton7_keyReleased(e);
    }
}

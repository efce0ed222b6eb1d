/*
 * Passes each key-release event to NEBackupRestore_Screen.jButton2_keyReleased; other key events
 * keep KeyAdapter's empty defaults, and the target screen is set once.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NEBackupRestore_Screen_jButton2_keyAdapter extends KeyAdapter
{
    NEBackupRestore_Screen adaptee;

    NEBackupRestore_Screen_jButton2_keyAdapter(NEBackupRestore_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e)
    {
        adaptee.jButton2_keyReleased(e);
    }
}

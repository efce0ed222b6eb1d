/*
 * Passes only key releases to NEBackup.jButton2_keyReleased; all other key events fall to
 * KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NEBackup_jButton2_keyAdapter extends KeyAdapter
{
    NEBackup adaptee;

    NEBackup_jButton2_keyAdapter(NEBackup adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e)
    {
        adaptee.jButton2_keyReleased(e);
    }
}

/*
 * Hands every action event it receives to NEBackupRestore_Screen.jButton2_actionPerformed; the
 * target screen is kept in a private field set only at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NEBackupRestore_Screen_jButton2_actionAdapter implements ActionListener
{
    private NEBackupRestore_Screen adaptee;

    NEBackupRestore_Screen_jButton2_actionAdapter(NEBackupRestore_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButton2_actionPerformed(e);
    }
}

/*
 * Forwards every action event it receives to NEBackupRestore_Screen.jButton7_actionPerformed,
 * using the screen reference that was passed to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NEBackupRestore_Screen_jButton7_actionAdapter implements ActionListener
{
    NEBackupRestore_Screen adaptee;

    NEBackupRestore_Screen_jButton7_actionAdapter(NEBackupRestore_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButton7_actionPerformed(e);
    }
}

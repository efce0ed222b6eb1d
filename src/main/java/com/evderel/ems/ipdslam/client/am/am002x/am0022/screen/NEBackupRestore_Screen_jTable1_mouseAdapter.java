/*
 * Routes mouse clicks to NEBackupRestore_Screen.jTable1_mouseClicked; every other mouse event
 * keeps MouseAdapter's empty handler and is ignored.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class NEBackupRestore_Screen_jTable1_mouseAdapter extends MouseAdapter
{
    NEBackupRestore_Screen adaptee;

    NEBackupRestore_Screen_jTable1_mouseAdapter(NEBackupRestore_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e)
    {
        adaptee.jTable1_mouseClicked(e);
    }
}

/*
 * Forwards every action event it receives to NEBackup.jButton2_actionPerformed through the
 * NEBackup reference set in its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NEBackup_jButton2_actionAdapter implements ActionListener
{
    NEBackup adaptee;

    NEBackup_jButton2_actionAdapter(NEBackup adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButton2_actionPerformed(e);
    }
}

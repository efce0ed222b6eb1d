/*
 * Passes each action event from the Commit button, where jbInit registers it, to
 * RemoteCPEManagement_Screen.commitBtn_actionPerformed, which opens the commit dialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoteCPEManagement_Screen_commitBtn_actionAdapter implements java.awt.event.ActionListener
{
    private RemoteCPEManagement_Screen adaptee;

    RemoteCPEManagement_Screen_commitBtn_actionAdapter(RemoteCPEManagement_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.commitBtn_actionPerformed(e);
    }
}

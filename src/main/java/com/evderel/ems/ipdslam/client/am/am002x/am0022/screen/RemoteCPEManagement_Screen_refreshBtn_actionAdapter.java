/*
 * Passes each action event from the Refresh button, where jbInit registers it, to
 * refreshBtn_actionPerformed, which starts a new background query of the state.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoteCPEManagement_Screen_refreshBtn_actionAdapter implements java.awt.event.ActionListener
{
    private RemoteCPEManagement_Screen adaptee;

    RemoteCPEManagement_Screen_refreshBtn_actionAdapter(RemoteCPEManagement_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.refreshBtn_actionPerformed(e);
    }
}

/*
 * Adapts action events into calls on a PortProfileScreen. Each ActionEvent it receives is passed
 * unchanged to the adaptee's refreshBtn_actionPerformed method.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortProfileScreen_refreshBtn_actionAdapter implements ActionListener
{
    private PortProfileScreen adaptee;
    PortProfileScreen_refreshBtn_actionAdapter( PortProfileScreen adaptee )
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed( ActionEvent event)
    {
        adaptee.refreshBtn_actionPerformed(event);
    }
}

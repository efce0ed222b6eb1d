/*
 * Forwards each action event it receives to the PacketFilterSetting_Screen's
 * commitBtn_actionPerformed method, passing the event through unchanged to the screen it was built
 * with.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PacketFilterSetting_Screen_commitBtn_actionAdapter implements ActionListener
{
    private PacketFilterSetting_Screen adaptee;
    PacketFilterSetting_Screen_commitBtn_actionAdapter(final PacketFilterSetting_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(final ActionEvent event)
    {
        adaptee.commitBtn_actionPerformed(event);
    }
}

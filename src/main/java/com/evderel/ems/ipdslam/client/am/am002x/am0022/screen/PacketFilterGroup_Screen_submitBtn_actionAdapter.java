/*
 * Forwards each action event it receives to the PacketFilterGroup_Screen's
 * submitBtn_actionPerformed method, passing the event through unchanged to the screen it was built
 * with.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PacketFilterGroup_Screen_submitBtn_actionAdapter implements ActionListener
{
    private PacketFilterGroup_Screen adaptee;
    PacketFilterGroup_Screen_submitBtn_actionAdapter(final PacketFilterGroup_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(final ActionEvent event)
    {
        adaptee.submitBtn_actionPerformed(event);
    }
}

/*
 * Forwards each action event it receives to the PacketFilterSetting_Screen's
 * fullyCb_Filter_actionPerformed method, passing the event through unchanged to the screen it was
 * constructed with.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PacketFilterSetting_Screen_fullyCb_Filter_actionAdapter implements ActionListener
{
    private PacketFilterSetting_Screen adaptee;
    PacketFilterSetting_Screen_fullyCb_Filter_actionAdapter(final PacketFilterSetting_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(final ActionEvent event)
    {
        adaptee.fullyCb_Filter_actionPerformed(event);
    }
}

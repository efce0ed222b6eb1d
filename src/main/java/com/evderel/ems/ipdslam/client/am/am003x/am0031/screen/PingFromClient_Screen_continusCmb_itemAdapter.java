/*
 * Forwards Continual checkbox changes to continusCmb_itemStateChanged, whose body is empty; the
 * checkbox is read only when Ping is pressed.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PingFromClient_Screen_continusCmb_itemAdapter
implements ItemListener
{
    private PingFromClient_Screen adaptee;

    PingFromClient_Screen_continusCmb_itemAdapter(PingFromClient_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.continusCmb_itemStateChanged(e);
    }
}

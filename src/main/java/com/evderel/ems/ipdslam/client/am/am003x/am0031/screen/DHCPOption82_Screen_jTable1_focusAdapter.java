/*
 * Hands focus-gained events to the screen's jTable1_focusGained; focus-lost events keep
 * FocusAdapter's empty default, so losing focus triggers nothing through this listener.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class DHCPOption82_Screen_jTable1_focusAdapter extends FocusAdapter
{
    private DHCPOption82_Screen adaptee;
    
    DHCPOption82_Screen_jTable1_focusAdapter(DHCPOption82_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void focusGained(FocusEvent e)
    {
        adaptee.jTable1_focusGained(e);
    }
}

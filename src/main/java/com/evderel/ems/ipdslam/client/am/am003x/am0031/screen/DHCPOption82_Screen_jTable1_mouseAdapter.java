/*
 * Relays only mouse clicks to the screen's jTable1_mouseClicked; presses, releases, enters and
 * exits keep MouseAdapter's empty defaults and do nothing here.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DHCPOption82_Screen_jTable1_mouseAdapter extends MouseAdapter
{
    private DHCPOption82_Screen adaptee;
    
    DHCPOption82_Screen_jTable1_mouseAdapter(DHCPOption82_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e)
    {
        adaptee.jTable1_mouseClicked(e);
    }
}

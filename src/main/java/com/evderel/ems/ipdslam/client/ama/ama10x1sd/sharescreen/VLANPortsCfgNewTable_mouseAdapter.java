/*
 * Sends every mouse click on the table to VlanPortsMgmt.JTableDoubleClicked; the adapter itself
 * does not filter by click count.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class VLANPortsCfgNewTable_mouseAdapter extends MouseAdapter
{
    VlanPortsMgmt adaptee;

    VLANPortsCfgNewTable_mouseAdapter(VlanPortsMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e)
    {
       adaptee.JTableDoubleClicked(e);
    }

}

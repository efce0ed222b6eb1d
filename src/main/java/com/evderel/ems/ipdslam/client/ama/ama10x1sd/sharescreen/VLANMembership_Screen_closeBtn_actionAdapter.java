/*
 * Delegates action events from the close button to VlanMembership.closeBtn_actionPerformed,
 * holding the target panel given at construction and adding no behaviour of its own.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VLANMembership_Screen_closeBtn_actionAdapter implements ActionListener
{
    private VlanMembership adaptee;

    VLANMembership_Screen_closeBtn_actionAdapter(VlanMembership adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.closeBtn_actionPerformed(e);
    }
}

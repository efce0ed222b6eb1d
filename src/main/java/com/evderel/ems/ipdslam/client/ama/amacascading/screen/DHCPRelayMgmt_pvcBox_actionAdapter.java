/*
 * Forwards each action event, unchanged, to pvcBox_actionPerformed on the DHCPRelayMgmt instance
 * given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPRelayMgmt_pvcBox_actionAdapter implements ActionListener
{
    private DHCPRelayMgmt adaptee;

    DHCPRelayMgmt_pvcBox_actionAdapter(DHCPRelayMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.pvcBox_actionPerformed(e);
    }
}

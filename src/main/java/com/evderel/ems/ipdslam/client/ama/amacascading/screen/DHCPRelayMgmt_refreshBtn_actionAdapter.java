/*
 * Forwards each action event, unchanged, to refreshBtn_actionPerformed on the DHCPRelayMgmt
 * instance given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPRelayMgmt_refreshBtn_actionAdapter implements ActionListener
{

    private DHCPRelayMgmt adaptee;

    DHCPRelayMgmt_refreshBtn_actionAdapter(DHCPRelayMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.refreshBtn_actionPerformed(e);
    }
}

/*
 * Forwards each action event, unchanged, to commitBtn_actionPerformed on the DHCPRelayMgmt
 * instance given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPRelayMgmt_commitBtn_actionAdapter implements ActionListener
{
    private DHCPRelayMgmt adaptee;

    DHCPRelayMgmt_commitBtn_actionAdapter(DHCPRelayMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.commitBtn_actionPerformed(e);
    }
}

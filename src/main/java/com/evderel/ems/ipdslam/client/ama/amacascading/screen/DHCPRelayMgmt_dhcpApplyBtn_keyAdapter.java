/*
 * Relays key presses to the DHCPRelayMgmt instance given at construction by calling its
 * dhcpApplyBtn_keyPressed; key releases and typed keys do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DHCPRelayMgmt_dhcpApplyBtn_keyAdapter extends KeyAdapter
{

    private DHCPRelayMgmt adaptee;

    DHCPRelayMgmt_dhcpApplyBtn_keyAdapter(DHCPRelayMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    @Override
    public void keyPressed(KeyEvent e)
    {
        adaptee.dhcpApplyBtn_keyPressed(e);
    }
}

/*
 * Forwards every key-release event it receives to okBtn_keyReleased on the XDSLLineProfile
 * instance passed to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class XDSLLineProfile_okBtn_keyAdapter extends java.awt.event.KeyAdapter
{
    private XDSLLineProfile adaptee;

    XDSLLineProfile_okBtn_keyAdapter(XDSLLineProfile adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e)
    {
        adaptee.okBtn_keyReleased(e);
    }
}

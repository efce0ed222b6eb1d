/*
 * Forwards key releases on the Start button to startBtn_keyReleased, which clicks the button when
 * Enter is released and it is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class XDSLLoopSELT_Screen_startBtn_keyAdapter extends java.awt.event.KeyAdapter
{
    XDSLLoopSELT_Screen adaptee;

    XDSLLoopSELT_Screen_startBtn_keyAdapter(XDSLLoopSELT_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e)
    {
        adaptee.startBtn_keyReleased(e);
    }
}

/*
 * Forwards key releases on the Start button to startBtn_keyReleased, which turns Enter into a
 * click.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class XDSLLoopSELT_Screen_startBtn_keyAdapter extends KeyAdapter {
    XDSLLoopSELT_Screen adaptee;
    /**
     * Keeps the screen that receives each key event.
     */
    XDSLLoopSELT_Screen_startBtn_keyAdapter(XDSLLoopSELT_Screen adaptee)
    {
      this.adaptee = adaptee;
    }
    public void keyReleased(KeyEvent e)
    {
      adaptee.startBtn_keyReleased(e);
    }
}

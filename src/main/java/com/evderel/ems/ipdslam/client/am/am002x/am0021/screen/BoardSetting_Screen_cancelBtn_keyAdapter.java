/*
 * Forwards key releases to BoardSetting_Screen.cancelBtn_keyReleased, while key presses and typed
 * keys use KeyAdapter's empty methods and do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyEvent;

class BoardSetting_Screen_cancelBtn_keyAdapter extends java.awt.event.KeyAdapter
{
    BoardSetting_Screen adaptee;

    BoardSetting_Screen_cancelBtn_keyAdapter(BoardSetting_Screen adaptee)
    {
        this.adaptee = adaptee;
    }
    public void keyReleased(KeyEvent e)
    {
        adaptee.cancelBtn_keyReleased(e);
    }
}

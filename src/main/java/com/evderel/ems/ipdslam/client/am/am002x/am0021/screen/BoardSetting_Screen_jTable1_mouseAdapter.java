/*
 * Sends mouse clicks to BoardSetting_Screen.jTable1_mouseClicked. Every other mouse callback is
 * inherited unchanged from MouseAdapter and does nothing.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.MouseEvent;

class BoardSetting_Screen_jTable1_mouseAdapter extends java.awt.event.MouseAdapter
{
    private BoardSetting_Screen adaptee;

    BoardSetting_Screen_jTable1_mouseAdapter(BoardSetting_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e)
    {
        adaptee.jTable1_mouseClicked(e);
    }
}

/*
 * Overrides only mouseClicked from MouseAdapter and passes each click to jTable1_mouseClicked on
 * the BoardSettingNew_Screen given at construction; other mouse events do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.MouseEvent;

class BoardSettingNew_Screen_jTable1_mouseAdapter extends java.awt.event.MouseAdapter
{
    BoardSettingNew_Screen adaptee;

    BoardSettingNew_Screen_jTable1_mouseAdapter(BoardSettingNew_Screen adaptee)
    {
        this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e)
    {
        adaptee.jTable1_mouseClicked(e);
    }
}

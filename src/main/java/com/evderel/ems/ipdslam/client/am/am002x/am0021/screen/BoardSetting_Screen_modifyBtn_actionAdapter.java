/*
 * Routes each action event to BoardSetting_Screen.modifyBtn_actionPerformed through a private
 * screen reference, passing the event unchanged so the screen does all the handling.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BoardSetting_Screen_modifyBtn_actionAdapter implements ActionListener
{
    private BoardSetting_Screen adaptee;

    BoardSetting_Screen_modifyBtn_actionAdapter(BoardSetting_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.modifyBtn_actionPerformed(e);
    }
}

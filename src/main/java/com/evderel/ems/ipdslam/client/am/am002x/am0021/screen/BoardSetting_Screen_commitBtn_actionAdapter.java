/*
 * Relays each action event to BoardSetting_Screen.commitBtn_actionPerformed through a private
 * screen reference that is set once when the adapter is constructed.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BoardSetting_Screen_commitBtn_actionAdapter implements ActionListener
{
    private BoardSetting_Screen adaptee;

    BoardSetting_Screen_commitBtn_actionAdapter(BoardSetting_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.commitBtn_actionPerformed(e);
    }
}

/*
 * Forwards every ActionEvent it receives to commitBtn_actionPerformed on the
 * BoardSettingNew_Screen given to its constructor, so that screen handles the event itself.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class BoardSettingNew_Screen_commitBtn_actionAdapter implements java.awt.event.ActionListener
{
    BoardSettingNew_Screen adaptee;

    BoardSettingNew_Screen_commitBtn_actionAdapter(BoardSettingNew_Screen adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.commitBtn_actionPerformed(e);
    }
}

/*
 * Forwards every ActionEvent it receives to exportBtn_actionPerformed on the
 * BoardSettingNew_Screen given to its constructor, so that screen handles the event itself.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class BoardSettingNew_Screen_exportBtn_actionAdapter implements java.awt.event.ActionListener
{
    BoardSettingNew_Screen adaptee;

    BoardSettingNew_Screen_exportBtn_actionAdapter(BoardSettingNew_Screen adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.exportBtn_actionPerformed(e);
    }
}

/*
 * Forwards each action event it receives to jComboBox2_actionPerformed on the
 * BoardSettingNew_Screen given to its constructor, passing the event unchanged.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;

class BoardSettingNew_Screen_jComboBox2_actionAdapter implements java.awt.event.ActionListener
{
    BoardSettingNew_Screen adaptee;

    BoardSettingNew_Screen_jComboBox2_actionAdapter(BoardSettingNew_Screen adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.jComboBox2_actionPerformed(e);
    }
}

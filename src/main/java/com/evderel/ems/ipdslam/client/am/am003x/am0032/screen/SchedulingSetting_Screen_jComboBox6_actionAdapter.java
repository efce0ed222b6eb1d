/*
 * Passes every action event from jComboBox6 to
 * SchedulingSetting_Screen.jComboBox6_actionPerformed, keeping only the screen it was built with
 * as state.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SchedulingSetting_Screen_jComboBox6_actionAdapter implements ActionListener
{
    private SchedulingSetting_Screen adaptee;

    SchedulingSetting_Screen_jComboBox6_actionAdapter(SchedulingSetting_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jComboBox6_actionPerformed(e);
    }
}

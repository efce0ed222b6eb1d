/*
 * Forwards each action event from the add OK button to addOKBtn_actionPerformed on the
 * RouteSetting_Screen given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RouteSetting_Screen_addOKBtn_actionAdapter implements ActionListener
{
    private RouteSetting_Screen adaptee;

    RouteSetting_Screen_addOKBtn_actionAdapter(RouteSetting_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.addOKBtn_actionPerformed(e);
    }
}

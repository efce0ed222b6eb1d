/*
 * Passes every action event from the secured hosts screen's change button to
 * SecuredHosts_Screen.changeBtn_actionPerformed, holding only that screen as state.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecuredHosts_Screen_changeBtn_actionAdapter implements ActionListener
{
    private SecuredHosts_Screen adaptee;

    SecuredHosts_Screen_changeBtn_actionAdapter(SecuredHosts_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.changeBtn_actionPerformed(e);
    }
}

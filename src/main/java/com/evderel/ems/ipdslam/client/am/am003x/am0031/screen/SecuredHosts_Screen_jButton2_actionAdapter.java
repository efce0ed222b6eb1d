/*
 * Relays each action event it receives to jButton2_actionPerformed on the SecuredHosts_Screen
 * supplied at construction, passing the event object through untouched.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecuredHosts_Screen_jButton2_actionAdapter implements ActionListener
{
    private SecuredHosts_Screen adaptee;
    SecuredHosts_Screen_jButton2_actionAdapter(SecuredHosts_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButton2_actionPerformed(e);
    }
}

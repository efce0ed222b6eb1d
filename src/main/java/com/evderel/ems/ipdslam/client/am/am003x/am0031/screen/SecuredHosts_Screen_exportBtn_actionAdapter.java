/*
 * Forwards every action event it receives, unchanged, to exportBtn_actionPerformed on the
 * SecuredHosts_Screen given to its constructor; that target is set once and never replaced.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecuredHosts_Screen_exportBtn_actionAdapter implements ActionListener
{
    private SecuredHosts_Screen adaptee;
    SecuredHosts_Screen_exportBtn_actionAdapter(SecuredHosts_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.exportBtn_actionPerformed(e);
    }
}

/*
 * Forwards every action event it receives, unchanged, to the screen's refreshBtn_actionPerformed,
 * so that screen method can be registered wherever an ActionListener is required by Swing.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPOption82_Screen_refreshBtn_actionAdapter implements ActionListener
{
    private DHCPOption82_Screen adaptee;
    
    DHCPOption82_Screen_refreshBtn_actionAdapter(
            DHCPOption82_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.refreshBtn_actionPerformed(e);
    }
}

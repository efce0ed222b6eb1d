/*
 * Forwards the server screen's Clear button events to
 * PingNEFromServer_Screen.jButton2_actionPerformed, which empties the result text area.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PingNEFromServer_Screen_jButton2_actionAdapter
    implements ActionListener
{
    PingNEFromServer_Screen adaptee;

    PingNEFromServer_Screen_jButton2_actionAdapter(PingNEFromServer_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButton2_actionPerformed(e);
    }
}

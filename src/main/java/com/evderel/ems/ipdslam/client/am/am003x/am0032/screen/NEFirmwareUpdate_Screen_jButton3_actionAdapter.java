/*
 * Forwards clicks on the Stop button (jButton3) to the screen's jButton3_actionPerformed, which
 * sets the flag the running upgrade thread checks before each row.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NEFirmwareUpdate_Screen_jButton3_actionAdapter implements ActionListener
{
    NEFirmwareUpdate_Screen adaptee;

    NEFirmwareUpdate_Screen_jButton3_actionAdapter(NEFirmwareUpdate_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButton3_actionPerformed(e);
    }
}

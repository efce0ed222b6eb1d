/*
 * Passes each action event it receives on to jButton1_actionPerformed of the
 * NEFirmwareUpdate2_Screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NEFirmwareUpdate2_Screen_jButton1_actionAdapter implements ActionListener
{
    NEFirmwareUpdate2_Screen adaptee;

    NEFirmwareUpdate2_Screen_jButton1_actionAdapter(NEFirmwareUpdate2_Screen adaptee)
    {
        // There is no null check here, so a null adaptee fails with a NullPointerException only
        // when an event arrives.
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButton1_actionPerformed(e);
    }
}

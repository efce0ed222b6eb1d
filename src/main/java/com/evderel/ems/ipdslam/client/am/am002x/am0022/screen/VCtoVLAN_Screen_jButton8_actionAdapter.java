/*
 * Forwards each action event to jButton8_actionPerformed on the VCtoVLAN_Screen given at
 * construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VCtoVLAN_Screen_jButton8_actionAdapter
    implements ActionListener
{

    private VCtoVLAN_Screen adaptee;

    VCtoVLAN_Screen_jButton8_actionAdapter(VCtoVLAN_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        // The event object is handed on unchanged to the screen's handler.
        adaptee.jButton8_actionPerformed(e);
    }
}

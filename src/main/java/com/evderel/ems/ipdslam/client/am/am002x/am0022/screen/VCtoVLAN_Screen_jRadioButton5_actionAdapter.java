/*
 * Forwards each action event to jRadioButton5_actionPerformed on the VCtoVLAN_Screen given at
 * construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VCtoVLAN_Screen_jRadioButton5_actionAdapter
    implements ActionListener
{

    private VCtoVLAN_Screen adaptee;

    VCtoVLAN_Screen_jRadioButton5_actionAdapter(VCtoVLAN_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        // The event is passed on unchanged, whether the radio button became selected or not.
        adaptee.jRadioButton5_actionPerformed(e);
    }
}

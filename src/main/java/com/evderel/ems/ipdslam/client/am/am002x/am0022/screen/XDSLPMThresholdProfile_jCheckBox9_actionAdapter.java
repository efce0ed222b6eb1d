/*
 * Passes each action event it receives to jCheckBox9_actionPerformed on the XDSLPMThresholdProfile
 * given to its constructor, kept in a private field.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class XDSLPMThresholdProfile_jCheckBox9_actionAdapter implements ActionListener
{
    private XDSLPMThresholdProfile adaptee;

    XDSLPMThresholdProfile_jCheckBox9_actionAdapter(XDSLPMThresholdProfile adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jCheckBox9_actionPerformed(e);
    }
}

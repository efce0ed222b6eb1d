/*
 * Forwards each action event to reportBtn_actionPerformed on the ADSL2DELTTestScreen it wraps. The
 * private reference is set once in the constructor and never reassigned.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;

class ADSL2DELTTestScreen_reportBtn_actionAdapter implements java.awt.event.ActionListener
{
    private ADSL2DELTTestScreen adaptee;

    ADSL2DELTTestScreen_reportBtn_actionAdapter(ADSL2DELTTestScreen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.reportBtn_actionPerformed(e);
    }
}

/*
 * Delivers each action event to startBtn_actionPerformed on its ADSL2DELTTestScreen, keeping only
 * that private reference, which nothing here changes after construction.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;

class ADSL2DELTTestScreen_startBtn_actionAdapter implements java.awt.event.ActionListener
{
    private ADSL2DELTTestScreen adaptee;

    ADSL2DELTTestScreen_startBtn_actionAdapter(ADSL2DELTTestScreen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.startBtn_actionPerformed(e);
    }
}

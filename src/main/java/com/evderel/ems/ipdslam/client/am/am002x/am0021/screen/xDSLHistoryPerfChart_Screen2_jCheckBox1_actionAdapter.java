/*
 * Passes clicks on the first checkbox to jCheckBox1_actionPerformed, which shows or hides the
 * STUC.ESs series of the screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLHistoryPerfChart_Screen2_jCheckBox1_actionAdapter implements ActionListener{
    xDSLHistoryPerfChart_Screen2 adaptee;

    xDSLHistoryPerfChart_Screen2_jCheckBox1_actionAdapter(xDSLHistoryPerfChart_Screen2 adaptee)
    {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
      adaptee.jCheckBox1_actionPerformed(e);
    }
}

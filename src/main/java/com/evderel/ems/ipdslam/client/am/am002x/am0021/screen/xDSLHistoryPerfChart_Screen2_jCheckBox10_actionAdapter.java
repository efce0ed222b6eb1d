/*
 * Passes clicks on the tenth checkbox to jCheckBox10_actionPerformed, which shows or hides the
 * STUR.CRCs series of the screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLHistoryPerfChart_Screen2_jCheckBox10_actionAdapter implements ActionListener{
    xDSLHistoryPerfChart_Screen2 adaptee;

    xDSLHistoryPerfChart_Screen2_jCheckBox10_actionAdapter(xDSLHistoryPerfChart_Screen2 adaptee)
    {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
      adaptee.jCheckBox10_actionPerformed(e);
    }
}

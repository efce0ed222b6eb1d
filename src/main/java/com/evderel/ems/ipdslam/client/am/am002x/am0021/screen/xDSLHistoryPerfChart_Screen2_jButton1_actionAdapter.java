/*
 * Passes Close button clicks to the screen's jButton1_actionPerformed, which hides the window
 * holding the screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLHistoryPerfChart_Screen2_jButton1_actionAdapter implements ActionListener{
    xDSLHistoryPerfChart_Screen2 adaptee;

    xDSLHistoryPerfChart_Screen2_jButton1_actionAdapter(xDSLHistoryPerfChart_Screen2 adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jButton1_actionPerformed(e);
    }
}

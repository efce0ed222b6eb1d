/*
 * Forwards action events from a Swing component to the jCheckBox3_actionPerformed method of an
 * xDSLHistoryPerfChart_Screen instance.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLHistoryPerfChart_Screen_jCheckBox3_actionAdapter implements ActionListener{
  xDSLHistoryPerfChart_Screen adaptee;
  xDSLHistoryPerfChart_Screen_jCheckBox3_actionAdapter(xDSLHistoryPerfChart_Screen adaptee) {
    this.adaptee = adaptee;
  }
  /**
   * Passes the event unchanged to the screen; a null adaptee throws NullPointerException on the
   * first event.
   */
  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBox3_actionPerformed(e);
  }
}

/*
 * Passes each action event, unchanged, to the chart screen's jComboBox3_actionPerformed handler.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class xDSLPortPerfChart_Screen_jComboBox3_actionAdapter implements java.awt.event.ActionListener {
  /**
   * Set once in the constructor; if it is null, every event throws NullPointerException.
   */
  private xDSLPortPerfChart_Screen adaptee;


  xDSLPortPerfChart_Screen_jComboBox3_actionAdapter(xDSLPortPerfChart_Screen adaptee) {
    this.adaptee = adaptee;
  }


  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBox3_actionPerformed(e);
  }
}

/*
 * Sends every action event, unchanged, on to refreshBtn_actionPerformed of the ADSLLinePfmc object
 * held from construction.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;

class ADSLPerf_Screen_refreshBtn_actionAdapter
    implements java.awt.event.ActionListener {
  private ADSLLinePfmc adaptee;

  ADSLPerf_Screen_refreshBtn_actionAdapter(ADSLLinePfmc adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Fails with NullPointerException if the adaptee was null.
   */
  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}

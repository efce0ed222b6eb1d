/*
 * Passes each action event it receives, unchanged, to refreshBtn_actionPerformed on the
 * ADSLLineStatus given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;

class ADSLLineStatus_Screen_refreshBtn_actionAdapter
    implements java.awt.event.ActionListener {
  private ADSLLineStatus adaptee;

  ADSLLineStatus_Screen_refreshBtn_actionAdapter(ADSLLineStatus adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * A null adaptee makes this throw NullPointerException.
   */
  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}

/*
 * Passes each action event directly to refreshBtn_actionPerformed on the ADSLLinePfmc supplied to
 * its constructor, doing no filtering or work of its own.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSLPerf_Screen_refreshBtn_actionAdapter implements ActionListener {
  private ADSLLinePfmc adaptee;
  ADSLPerf_Screen_refreshBtn_actionAdapter(ADSLLinePfmc adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}

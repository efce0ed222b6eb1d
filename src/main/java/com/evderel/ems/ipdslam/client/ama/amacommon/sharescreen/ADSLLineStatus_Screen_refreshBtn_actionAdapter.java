/*
 * Sends each action event straight to refreshBtn_actionPerformed on the ADSLLineStatus given at
 * construction; that reference is assigned only once, in the constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSLLineStatus_Screen_refreshBtn_actionAdapter implements ActionListener {
  private ADSLLineStatus adaptee;
  ADSLLineStatus_Screen_refreshBtn_actionAdapter(ADSLLineStatus adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}

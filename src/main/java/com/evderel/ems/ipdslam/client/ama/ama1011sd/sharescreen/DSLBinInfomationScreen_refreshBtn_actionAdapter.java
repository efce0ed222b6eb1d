/*
 * Passes each action event from the component this listener is added to on to
 * DSLBinInformationScreen.refreshBtn_actionPerformed; the target screen is set once in the
 * constructor and never replaced, so a null one fails only at the first event.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DSLBinInfomationScreen_refreshBtn_actionAdapter
  implements ActionListener {
  private DSLBinInformationScreen adaptee;
  DSLBinInfomationScreen_refreshBtn_actionAdapter(
      DSLBinInformationScreen
      adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}

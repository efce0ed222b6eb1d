/*
 * Forwards action events from the Detail button to the screen's detailBtn_actionPerformed handler,
 * which opens the dialog read-only.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IEEEPortControl_Screen_detailBtn_actionAdapter implements ActionListener {
  private IEEEPortControl_Screen adaptee;

  IEEEPortControl_Screen_detailBtn_actionAdapter(IEEEPortControl_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.detailBtn_actionPerformed(e);
  }
}

/*
 * Forwards action events from the dialog's Cancel/Close button to the screen's
 * cancelBtn_actionPerformed handler, which hides the shared dialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IEEEPortControl_Screen_cancelBtn_actionAdapter implements ActionListener {
  private IEEEPortControl_Screen adaptee;

  IEEEPortControl_Screen_cancelBtn_actionAdapter(IEEEPortControl_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.cancelBtn_actionPerformed(e);
  }
}

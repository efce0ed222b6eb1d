/*
 * Forwards the Cancel button's action events to SystemTime_Screen.cancelBtn_actionPerformed, which
 * hides the modal dialog without sending a change; jbInit registers it.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action adapter of <code>JButton</code>.
 */
class SystemTime_Screen_cancelBtn_actionAdapter implements ActionListener {
  private SystemTime_Screen adaptee;
  
  SystemTime_Screen_cancelBtn_actionAdapter(SystemTime_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.cancelBtn_actionPerformed(e);
  }
}

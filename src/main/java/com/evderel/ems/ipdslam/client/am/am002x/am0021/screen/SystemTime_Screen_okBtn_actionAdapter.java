/*
 * Forwards the OK button's action events to SystemTime_Screen.okBtn_actionPerformed, which
 * validates the entries and sends the SET; jbInit registers it.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action adapter of <code>JButton</code>.
 */
class SystemTime_Screen_okBtn_actionAdapter implements ActionListener {
  private SystemTime_Screen adaptee;
  
  SystemTime_Screen_okBtn_actionAdapter(SystemTime_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.okBtn_actionPerformed(e);
  }
}

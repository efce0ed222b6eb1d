/*
 * Forwards the Modify button's action events to SystemTime_Screen.modifyBtn_actionPerformed, which
 * seeds and opens the modal system time dialog; jbInit registers it.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action adapter of <code>JButton</code>.
 */
class SystemTime_Screen_modifyBtn_actionAdapter implements ActionListener {
  private SystemTime_Screen adaptee;
  
  SystemTime_Screen_modifyBtn_actionAdapter(SystemTime_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.modifyBtn_actionPerformed(e);
  }
}

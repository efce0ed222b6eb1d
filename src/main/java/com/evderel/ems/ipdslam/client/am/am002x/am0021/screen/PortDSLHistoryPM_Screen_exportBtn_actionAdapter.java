/*
 * Action listener that passes each event it receives to exportBtn_actionPerformed on the
 * PortDSLHistoryPM_Screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;

class PortDSLHistoryPM_Screen_exportBtn_actionAdapter implements java.awt.event.ActionListener {
  PortDSLHistoryPM_Screen adaptee;

  PortDSLHistoryPM_Screen_exportBtn_actionAdapter(PortDSLHistoryPM_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.exportBtn_actionPerformed(e);
  }
}

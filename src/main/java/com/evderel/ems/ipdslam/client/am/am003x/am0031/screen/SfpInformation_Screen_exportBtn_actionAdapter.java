/*
 * Forwards Export button clicks to exportBtn_actionPerformed on the screen passed to its
 * constructor; jbInit registers it on the button.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SfpInformation_Screen_exportBtn_actionAdapter
    implements ActionListener {
  private SfpInformation_Screen adaptee;
  SfpInformation_Screen_exportBtn_actionAdapter(SfpInformation_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.exportBtn_actionPerformed(e);
  }
}

/*
 * Routes action events, unchanged, to refreshBtn_actionPerformed on the DNSServer_Screen given at
 * construction, so the screen holds the handling logic.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DNSServer_Screen_refreshBtn_actionAdapter implements ActionListener {
  DNSServer_Screen adaptee;

  DNSServer_Screen_refreshBtn_actionAdapter(DNSServer_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}

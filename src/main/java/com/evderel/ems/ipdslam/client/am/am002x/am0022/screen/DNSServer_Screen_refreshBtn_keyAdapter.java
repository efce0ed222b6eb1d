/*
 * Routes key-release events to refreshBtn_keyReleased on the DNSServer_Screen given at
 * construction, and keeps KeyAdapter's empty defaults for other key callbacks.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DNSServer_Screen_refreshBtn_keyAdapter extends KeyAdapter {
  DNSServer_Screen adaptee;

  DNSServer_Screen_refreshBtn_keyAdapter(DNSServer_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.refreshBtn_keyReleased(e);
  }
}

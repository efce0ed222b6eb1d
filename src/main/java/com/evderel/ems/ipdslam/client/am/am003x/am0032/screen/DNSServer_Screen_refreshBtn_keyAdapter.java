/*
 * Forwards key releases on the Refresh button to the screen, which turns an Enter release into a
 * click.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyEvent;

class DNSServer_Screen_refreshBtn_keyAdapter extends java.awt.event.KeyAdapter {
  DNSServer_Screen adaptee;

  DNSServer_Screen_refreshBtn_keyAdapter(DNSServer_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.refreshBtn_keyReleased(e);
  }
}

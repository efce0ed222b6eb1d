/*
 * Forwards key releases on the Refresh button to refreshBtn_keyReleased, where Enter on an enabled
 * button becomes a click.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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
	}/* End class */

/*
 * Relays each keyPressed event to ADSLLineInformation.refreshBtn_keyPressed; the adaptee is
 * private and set once, and the other key callbacks do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ADSLConf_Screen_refreshBtn_keyAdapter extends KeyAdapter {
	private ADSLLineInformation adaptee;

	ADSLConf_Screen_refreshBtn_keyAdapter(ADSLLineInformation adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.refreshBtn_keyPressed(e);
	}
}

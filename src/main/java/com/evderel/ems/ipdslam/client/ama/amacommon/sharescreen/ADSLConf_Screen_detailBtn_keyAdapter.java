/*
 * Passes each key press unchanged to ADSLLineInformation.detailBtn_keyPressed, while key-typed and
 * key-released events use KeyAdapter's empty defaults and are discarded.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ADSLConf_Screen_detailBtn_keyAdapter extends KeyAdapter {
	private ADSLLineInformation adaptee;
	ADSLConf_Screen_detailBtn_keyAdapter(ADSLLineInformation adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.detailBtn_keyPressed(e);
	}
}

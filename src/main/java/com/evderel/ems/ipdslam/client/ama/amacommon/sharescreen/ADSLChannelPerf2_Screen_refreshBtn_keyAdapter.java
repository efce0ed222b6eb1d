/*
 * Forwards key presses to PortChannelPfmc.refreshBtn_keyPressed; releases and typed keys fall to
 * KeyAdapter's empty methods, and the target never changes after construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ADSLChannelPerf2_Screen_refreshBtn_keyAdapter extends KeyAdapter {
	private PortChannelPfmc adaptee;
	ADSLChannelPerf2_Screen_refreshBtn_keyAdapter(PortChannelPfmc adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.refreshBtn_keyPressed(e);
	}
}

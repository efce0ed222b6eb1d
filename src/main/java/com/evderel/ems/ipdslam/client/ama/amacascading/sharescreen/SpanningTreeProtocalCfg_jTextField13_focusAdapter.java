/*
 * Calls jTextField13_focusLost on the SpanningTreeProtocalCfg stored at construction each time
 * focus is lost; focus gained stays FocusAdapter's empty default.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SpanningTreeProtocalCfg_jTextField13_focusAdapter extends
		FocusAdapter {
	private SpanningTreeProtocalCfg adaptee;

	SpanningTreeProtocalCfg_jTextField13_focusAdapter(SpanningTreeProtocalCfg adaptee) {
		this.adaptee = adaptee;
	}

	public void focusLost(FocusEvent e) {
		adaptee.jTextField13_focusLost(e);
	}
}

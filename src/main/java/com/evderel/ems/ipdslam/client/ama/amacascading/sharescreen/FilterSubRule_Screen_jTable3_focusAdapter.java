/*
 * Sends focus-gained events to FilterSubRule_Screen.jTable3_focusGained; focus-lost events hit
 * FocusAdapter's empty method and are dropped.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.FocusEvent;

class FilterSubRule_Screen_jTable3_focusAdapter extends java.awt.event.FocusAdapter {
	private FilterSubRule_Screen adaptee;

	FilterSubRule_Screen_jTable3_focusAdapter(FilterSubRule_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void focusGained(FocusEvent e) {
		adaptee.jTable3_focusGained(e);
	}
}

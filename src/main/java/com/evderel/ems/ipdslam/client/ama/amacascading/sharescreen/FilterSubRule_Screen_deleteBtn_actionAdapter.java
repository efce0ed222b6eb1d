/*
 * Hands every ActionEvent it gets to deleteBtn_actionPerformed of the FilterSubRule_Screen given
 * at construction, unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;

class FilterSubRule_Screen_deleteBtn_actionAdapter implements java.awt.event.ActionListener {
	private FilterSubRule_Screen adaptee;

	FilterSubRule_Screen_deleteBtn_actionAdapter(FilterSubRule_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.deleteBtn_actionPerformed(e);
	}
}

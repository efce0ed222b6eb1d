/*
 * Hands every ActionEvent it gets to cancelBtn1_actionPerformed of the FilterSubRule_Screen given
 * at construction, without changing it.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterSubRule_Screen_cancelBtn1_actionAdapter implements ActionListener {
	private FilterSubRule_Screen adaptee;

	FilterSubRule_Screen_cancelBtn1_actionAdapter(FilterSubRule_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cancelBtn1_actionPerformed(e);
	}
}

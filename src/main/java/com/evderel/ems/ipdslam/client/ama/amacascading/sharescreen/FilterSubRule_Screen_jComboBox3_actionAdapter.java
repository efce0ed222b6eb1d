/*
 * Hands every ActionEvent it gets to jComboBox3_actionPerformed of the FilterSubRule_Screen given
 * at construction, unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;

class FilterSubRule_Screen_jComboBox3_actionAdapter implements java.awt.event.ActionListener {
	private FilterSubRule_Screen adaptee;

	FilterSubRule_Screen_jComboBox3_actionAdapter(FilterSubRule_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jComboBox3_actionPerformed(e);
	}
}

/*
 * jbInit registers this on spType_CB of FilterSubRule_TcpCfgPanel; it forwards every action event
 * to spType_CB_actionPerformed, which sets and zeroes the source spinners.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterSubRule_TcpCfgPanel_spType_CB_actionAdapter implements ActionListener {
	private FilterSubRule_TcpCfgPanel adaptee;

	FilterSubRule_TcpCfgPanel_spType_CB_actionAdapter(FilterSubRule_TcpCfgPanel adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.spType_CB_actionPerformed(e);
	}
}
